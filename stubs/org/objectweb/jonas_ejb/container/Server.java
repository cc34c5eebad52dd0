// Stand-in for the EJB container's deployment of the bank session bean: it starts an ORB on
// localhost, creates the bean object with its home, ties it to the project's Tie and serves it.
package org.objectweb.jonas_ejb.container;

import java.util.Properties;

import javax.rmi.CORBA.Util;

import org.objectweb.jonas_gen.org.objectweb.clusterDemo.JOnASBankSessionSLR853283325Remote;
import org.objectweb.jonas_gen.org.objectweb.clusterDemo._JOnASBankSessionSLR853283325Remote_Tie;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POAHelper;

public class Server
{

    public static void main(String[] args)
        throws Exception
    {
        System.out.println(deploy());
        Thread.currentThread().join(); // serve until stopped
    }

    /** Deploys one bank bean object on a new ORB and returns the bean's IOR. */
    public static String deploy()
        throws Exception
    {
        // No client stubs are generated: the ORB makes them at run time.
        System.setProperty("com.sun.CORBA.ORBUseDynamicStub", "true");
        Properties props = new Properties();
        props.setProperty("com.sun.CORBA.ORBServerHost", "localhost");
        ORB orb = ORB.init(new String[0], props);
        JOnASBankSessionSLR853283325Remote bean = new JOnASBankSessionSLR853283325Remote(new JSessionHome());
        _JOnASBankSessionSLR853283325Remote_Tie tie = new _JOnASBankSessionSLR853283325Remote_Tie();
        Util.registerTarget(tie, bean);
        tie.orb(orb);
        POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
        return orb.object_to_string(tie.thisObject());
    }
}
