// Stand-in for the EJB container's session object base class: the EJBObject operations that the
// container gives every session bean object. Not the container itself.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.PortableRemoteObject;

public abstract class JSessionRemote implements EJBObject
{

    protected JSessionRemote(EJBHome home)
    {
        this.home = home;
    }

    public EJBHome getEJBHome()
    {
        return home;
    }

    public Handle getHandle()
    {
        return new JSessionHandle(this);
    }

    /** Session objects have no primary key. */
    public Object getPrimaryKey()
        throws RemoteException
    {
        throw new RemoteException("a session object has no primary key");
    }

    /** True when obj is a reference to this same object. */
    public boolean isIdentical(EJBObject obj)
        throws RemoteException
    {
        return ((org.omg.CORBA.Object)obj)._is_equivalent((org.omg.CORBA.Object)PortableRemoteObject.toStub(this));
    }

    /** Unexports this object: the ORB deactivates its Tie, and later calls fail. */
    public void remove()
        throws RemoteException, RemoveException
    {
        PortableRemoteObject.unexportObject(this);
    }

    private final EJBHome home;
}
