// Stand-in for the runtime's Java API, written from this project's callers; it is not the runtime.
package com.mathworks.toolbox.javabuilder;

/**
 * Finds the CTF archive beside a class, through that class's class loader.
 */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> componentClass)
    {
        fClass = componentClass;
    }

    public void find(String archiveName) throws MWException
    {
        if (null == fClass.getResource(archiveName))
            throw new MWException(archiveName + " not found beside " + fClass.getName());
    }
}
