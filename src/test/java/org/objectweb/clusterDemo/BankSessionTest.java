/*
 * Checks the bank bean over IIOP, covering account numbering, credit and debit arithmetic,
 * refusals, unknown operation names and the EJBObject operations. Each deploy call starts a new
 * server-side object with its own empty balances, so numbering restarts at 1 in every test, while
 * one client ORB is reused.
 */
package org.objectweb.clusterDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.rmi.PortableRemoteObject;

import org.junit.Test;
import org.objectweb.jonas_ejb.container.Server;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;

/** Each test deploys through the start and calls over IIOP from a client ORB of its own. */
public class BankSessionTest
{
    /**
     * Created lazily on the first deploy and kept for the later tests in the run.
     */
    private static ORB client;

    private static org.omg.CORBA.Object deploy() throws Exception
    {
        String ior = Server.deploy();
        if(client == null)
            client = ORB.init(new String[0], null);
        return client.string_to_object(ior);
    }

    private static BankSession bank() throws Exception
    {
        // Narrowing yields a BankSession stub built at run time, since deploy switches on dynamic
        // stubs before the client ORB is made.
        return (BankSession)PortableRemoteObject.narrow(deploy(), BankSession.class);
    }

    @Test
    public void accountsAreNumberedFromOne() throws Exception
    {
        BankSession bank = bank();
        assertEquals(Integer.valueOf(1), bank.createAccount("ann", 10));
        assertEquals(Integer.valueOf(2), bank.createAccount("bob", 20));
    }

    @Test
    public void creditAndDebitMoveTheBalanceAndARefusalChangesNothing() throws Exception
    {
        BankSession bank = bank();
        // The balance is 100, then 150 after the credit. A debit of 151 is refused and leaves 150,
        // a debit of 150 brings it to 0, and then even 1 is refused.
        Integer account = bank.createAccount("ann", 100);
        bank.credit(account, "0000", 50, "salary");
        try
        {
            bank.debit(account, "0000", 151, "overdraft");
            fail();
        }
        catch(RemoteException expected) { }
        bank.debit(account, "0000", 150, "rent");
        try
        {
            bank.debit(account, "0000", 1, "overdraft");
            fail();
        }
        catch(RemoteException expected) { }
    }

    @Test(expected = RemoteException.class)
    public void unknownAccountIsRefused() throws Exception
    {
        // Account 99 was never opened in this fresh bank.
        bank().debit(99, "0000", 1, "unknown");
    }

    @Test
    public void unknownOperationIsBadOperation() throws Exception
    {
        org.omg.CORBA.Object ref = deploy();
        for(String operation : new String[] {"withdraw", "refund"})
        {
            try
            {
                // A raw request by name with no arguments bypasses the BankSession interface, so
                // the server receives an operation it does not offer.
                ref._request(operation).invoke();
                fail(operation);
            }
            catch(BAD_OPERATION expected) { }
        }
    }

    @Test
    public void homeAndHandle() throws Exception
    {
        BankSession bank = bank();
        assertNotNull(bank.getEJBHome());
        assertTrue(bank.getHandle().getEJBObject().isIdentical(bank));
        // A second bank call deploys a separate object, so its reference is not equivalent.
        assertFalse(bank().isIdentical(bank));
    }

    @Test(expected = RemoteException.class)
    public void sessionHasNoPrimaryKey() throws Exception
    {
        bank().getPrimaryKey();
    }

    @Test(expected = NoSuchObjectException.class)
    public void callAfterRemoveFails() throws Exception
    {
        BankSession bank = bank();
        // Removal unexports the object, so the next call is expected to find no object.
        bank.remove();
        bank.createAccount("ann", 10);
    }
}
