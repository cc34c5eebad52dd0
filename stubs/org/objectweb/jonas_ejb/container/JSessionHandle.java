// Stand-in for the EJB container's handle of a session object: sent as a value, it carries a
// reference to the object.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

class JSessionHandle implements Handle
{

    JSessionHandle(EJBObject object)
    {
        this.object = object;
    }

    public EJBObject getEJBObject()
    {
        return object;
    }

    private EJBObject object;
}
