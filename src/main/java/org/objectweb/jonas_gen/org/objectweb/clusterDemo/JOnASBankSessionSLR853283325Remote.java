/*
 * Keeps every account's balance in one map that the three public methods share, each synchronized
 * on this object so that a read and the write after it cannot interleave with another call. Debit
 * and credit both read through balance, which refuses an unknown account, then store and print the
 * new value through setBalance. Account numbers come from the map's size, so they stay unique only
 * while no entry is removed.
 */
package org.objectweb.jonas_gen.org.objectweb.clusterDemo;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBHome;

import org.objectweb.clusterDemo.BankSession;
import org.objectweb.jonas_ejb.container.JSessionRemote;

/**
 * The bank bean object that the Tie calls: it keeps the accounts' balances in memory, numbered
 * from 1 in the order they are opened. The pin code is not checked.
 */
public class JOnASBankSessionSLR853283325Remote extends JSessionRemote
    implements BankSession
{

    public JOnASBankSessionSLR853283325Remote(EJBHome home)
    {
        super(home);
    }

    public synchronized Integer createAccount(String name, int amount)
    {
        // With two accounts already open the size is 2, so the new account gets number 3.
        Integer account = balances.size() + 1;
        balances.put(account, amount);
        System.out.println("account " + account + " opened for " + name + ": balance " + amount);
        return account;
    }

    /** Refused, changing nothing, when the balance would fall below zero. */
    public synchronized void debit(Integer account, String pinCode, int amount, String description)
        throws RemoteException
    {
        int balance = balance(account);
        // A balance of 150 allows a debit of 150, leaving 0, but refuses 151.
        if(balance < amount)
            throw new RemoteException("account " + account + ": balance " + balance + " is too low to debit " + amount);
        setBalance(account, balance - amount, description);
    }

    public synchronized void credit(Integer account, String pinCode, int amount, String description)
        throws RemoteException
    {
        setBalance(account, balance(account) + amount, description);
    }

    private int balance(Integer account)
        throws RemoteException
    {
        // A null here means the number was never handed out by createAccount.
        Integer balance = balances.get(account);
        if(balance == null)
            throw new RemoteException("account " + account + ": no such account");
        return balance;
    }

    private void setBalance(Integer account, int balance, String description)
    {
        balances.put(account, balance);
        System.out.println("account " + account + ", " + description + ": balance " + balance);
    }

    /**
     * Touched only from synchronized methods, directly or through balance and setBalance.
     */
    private final Map<Integer, Integer> balances = new HashMap<>();
}
