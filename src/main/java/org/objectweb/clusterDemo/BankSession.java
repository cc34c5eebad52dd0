package org.objectweb.clusterDemo;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * The remote interface of the bank session bean: open an account, then credit and debit it.
 */
public interface BankSession extends EJBObject
{
    /**
     * Returns the new account's number, which debit and credit then take as their account
     * argument.
     */
    Integer createAccount(String name, int amount) throws RemoteException;

    void debit(Integer account, String pinCode, int amount, String description) throws RemoteException;

    void credit(Integer account, String pinCode, int amount, String description) throws RemoteException;
}
