/*
 * A CORBA servant that takes remote calls for a bank session object and passes each one to a
 * target object set with setTarget. _invoke picks a handler by operation name. Each handler reads
 * the arguments from the input stream in the order the client wrote them, calls the target, and
 * writes the result into a reply made by the ResponseHandler. Every handler uses target directly,
 * so setTarget must be called before any request arrives. The Class objects used for value
 * marshalling are loaded on first use and kept in static fields that all instances share.
 */
package org.objectweb.jonas_gen.org.objectweb.clusterDemo;

import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.omg.PortableServer.Servant;

public class _JOnASBankSessionSLR853283325Remote_Tie extends Servant
    implements Tie
{

    public _JOnASBankSessionSLR853283325Remote_Tie()
    {
        target = null;
    }

    public org.omg.CORBA.Object thisObject()
    {
        return _this_object();
    }

    public void deactivate()
    {
        try
        {
            // If the servant is not active, or the POA's policies do not allow the id lookup, the
            // exception is ignored and the call returns normally.
            _poa().deactivate_object(_poa().servant_to_id(this));
        }
        catch(WrongPolicy _ex) { }
        catch(ObjectNotActive _ex) { } catch(ServantNotActive _ex) { }
    }

    public ORB orb()
    {
        return _orb();
    }

    public void orb(ORB orb)
    {
        // Only a CORBA_2_3 ORB offers set_delegate, which ties this servant to the ORB; any other
        // ORB is rejected with BAD_PARAM.
        try
        {
            ((org.omg.CORBA_2_3.ORB)orb).set_delegate(this);
        }
        catch(ClassCastException _ex)
        {
            throw new BAD_PARAM("POA Servant needs an org.omg.CORBA_2_3.ORB");
        }
    }

    public void setTarget(Remote target)
    {
        // A target that does not implement the bank session remote interface fails here with
        // ClassCastException.
        this.target = (JOnASBankSessionSLR853283325Remote)target;
    }

    public Remote getTarget()
    {
        return target;
    }

    public String[] _all_interfaces(POA poa, byte objectId[])
    {
        // The same repository ids are returned for every POA and object id: the bank session
        // interface first, then EJBObject.
        return _type_ids;
    }

    public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler reply)
        throws SystemException
    {
        try {
        // The CORBA_2_3 stream type is needed for read_value and read_Object with a class
        // argument.
        InputStream in = (InputStream)_in;
        // dispatch on the operation name, pre-selected by its length
        switch(method.length())
        {
        // "createAccount" has 13 characters, so only one string comparison runs for it; length 6
        // covers both "remove" and "credit", and length 11 covers "_get_handle" and "isIdentical".
        case 13:
            if(method.equals("createAccount"))
                return createAccount(in, reply);
            break;

        case 5:
            if(method.equals("debit"))
                return debit(in, reply);
            break;

        case 6:
            if(method.equals("remove"))
                return remove(in, reply);
            if(method.equals("credit"))
                return credit(in, reply);
            break;

        case 12:
            if(method.equals("_get_EJBHome"))
                return _get_EJBHome(in, reply);
            break;

        case 15:
            if(method.equals("_get_primaryKey"))
                return _get_primaryKey(in, reply);
            break;

        case 11:
            if(method.equals("_get_handle"))
                return _get_handle(in, reply);
            if(method.equals("isIdentical"))
                return isIdentical(in, reply);
            break;
        }
        // An unknown name ends up here, as does a name whose length matches a case but whose text
        // differs.
        throw new BAD_OPERATION();
        }
        catch(SystemException ex) {
            // CORBA system exceptions go out unchanged. Any other throwable from unmarshalling or
            // from the target, including a NullPointerException when no target is set, is wrapped
            // in UnknownException.
            throw ex;
        }
        catch(Throwable ex) {
            throw new UnknownException(ex);
        }
    }

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException reason)
        {
            // Turning the checked exception into an Error lets the lazy cache expressions call
            // this without declaring it.
            throw new NoClassDefFoundError(reason.getMessage());
        }
    }

    private OutputStream createAccount(InputStream in, ResponseHandler reply)
        throws Throwable
    {
        // The String class is loaded only on the first call and then read from the static cache.
        java.lang.String name = (java.lang.String)in.read_value(_stringClass != null ? _stringClass : (_stringClass = loadClass("java.lang.String")));
        // A CORBA long is 32 bits wide and maps to a Java int.
        int amount = in.read_long();
        Integer returnValue = target.createAccount(name, amount);
        // The cast gives access to write_value, which writes the Integer as a value type.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        out.write_value(returnValue, _integerClass != null ? _integerClass : (_integerClass = loadClass("java.lang.Integer")));
        return out;
    }

    private OutputStream debit(InputStream in, ResponseHandler reply)
        throws Throwable
    {
        // The reads must follow the client's argument order: account, PIN, amount, then
        // description.
        Integer account = (Integer)in.read_value(_integerClass != null ? _integerClass : (_integerClass = loadClass("java.lang.Integer")));
        java.lang.String pinCode = (java.lang.String)in.read_value(_stringClass != null ? _stringClass : (_stringClass = loadClass("java.lang.String")));
        int amount = in.read_long();
        java.lang.String description = (java.lang.String)in.read_value(_stringClass != null ? _stringClass : (_stringClass = loadClass("java.lang.String")));
        target.debit(account, pinCode, amount, description);
        // A void operation answers with an empty normal reply.
        return reply.createReply();
    }

    private OutputStream credit(InputStream in, ResponseHandler reply)
        throws Throwable
    {
        Integer account = (Integer)in.read_value(_integerClass != null ? _integerClass : (_integerClass = loadClass("java.lang.Integer")));
        java.lang.String pinCode = (java.lang.String)in.read_value(_stringClass != null ? _stringClass : (_stringClass = loadClass("java.lang.String")));
        int amount = in.read_long();
        java.lang.String description = (java.lang.String)in.read_value(_stringClass != null ? _stringClass : (_stringClass = loadClass("java.lang.String")));
        target.credit(account, pinCode, amount, description);
        return reply.createReply();
    }

    private OutputStream remove(InputStream in, ResponseHandler reply)
        throws Throwable
    {
        try
        {
            target.remove();
        }
        catch(RemoveException ex)
        {
            // RemoveException is sent as a user exception: first its repository id string, then
            // the exception as a value. Other exceptions go to the handling in _invoke.
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string("IDL:javax/ejb/RemoveEx:1.0");
            out.write_value(ex, _removeExceptionClass != null ? _removeExceptionClass : (_removeExceptionClass = loadClass("javax.ejb.RemoveException")));
            return out;
        }
        return reply.createReply();
    }

    private OutputStream _get_EJBHome(InputStream in, ResponseHandler reply)
        throws Throwable
    {
        EJBHome returnValue = target.getEJBHome();
        OutputStream out = reply.createReply();
        // The home is written as a remote object reference.
        Util.writeRemoteObject(out, returnValue);
        return out;
    }

    private OutputStream _get_handle(InputStream in, ResponseHandler reply)
        throws Throwable
    {
        Handle returnValue = target.getHandle();
        OutputStream out = reply.createReply();
        // The handle is written as an abstract interface, which can carry either a reference or a
        // value.
        Util.writeAbstractObject(out, returnValue);
        return out;
    }

    private OutputStream _get_primaryKey(InputStream in, ResponseHandler reply)
        throws Throwable
    {
        Object returnValue = target.getPrimaryKey();
        OutputStream out = reply.createReply();
        // The primary key has no fixed type, so it is written as an any.
        Util.writeAny(out, returnValue);
        return out;
    }

    private OutputStream isIdentical(InputStream in, ResponseHandler reply)
        throws Throwable
    {
        // The incoming reference is read as an object reference typed as EJBObject.
        EJBObject obj = (EJBObject)in.read_Object(_ejbObjectClass != null ? _ejbObjectClass : (_ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        boolean returnValue = target.isIdentical(obj);
        OutputStream out = reply.createReply();
        out.write_boolean(returnValue);
        return out;
    }

    /**
     * Null until setTarget runs.
     */
    private JOnASBankSessionSLR853283325Remote target;
    private static final String _type_ids[] = {
        "RMI:org.objectweb.clusterDemo.BankSession:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"
    };
    /**
     * Lazily filled caches for the Class objects passed to read_value, write_value and
     * read_Object.
     */
    static Class _removeExceptionClass;
    static Class _ejbObjectClass;
    static Class _integerClass;
    static Class _stringClass;

}
