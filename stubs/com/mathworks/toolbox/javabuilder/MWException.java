// Stand-in for the runtime's Java API, written from this project's callers; it is not the runtime.
package com.mathworks.toolbox.javabuilder;

import java.rmi.RemoteException;

public class MWException extends RemoteException
{
    public MWException(String message)
    {
        super(message);
    }
}
