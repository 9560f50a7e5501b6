/*
 * Poolable remote contract for calling svds with an output count and disposing the instance.
 */
package Svds;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface SvdsRemote extends Poolable
{
    public Object[] svds(int nargout, Object ... rhs) throws RemoteException;
    public void dispose() throws RemoteException;
   
}
