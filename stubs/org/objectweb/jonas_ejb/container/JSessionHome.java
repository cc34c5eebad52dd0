// Stand-in for the home that the EJB container creates a session bean object with; exported as a
// remote object. Nothing calls its methods, so they do nothing.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.rmi.PortableRemoteObject;

public class JSessionHome extends PortableRemoteObject
    implements EJBHome
{

    public JSessionHome()
        throws RemoteException
    {
    }

    public void remove(Handle handle) { }

    /**
     * Ignored in this stub. A session home in EJB throws RemoveException here, because session
     * objects have no primary key.
     */
    public void remove(Object primaryKey) { }

    public EJBMetaData getEJBMetaData() { return null; }

    public HomeHandle getHomeHandle() { return null; }
}
