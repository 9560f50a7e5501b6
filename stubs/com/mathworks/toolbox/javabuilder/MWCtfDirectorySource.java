// Stand-in for the runtime's Java API, written from this project's callers; it is not the runtime.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * Finds the CTF archive in a folder.
 */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fDirectory;

    public MWCtfDirectorySource(String directory)
    {
        fDirectory = directory;
    }

    public void find(String archiveName) throws MWException
    {
        if (!new File(fDirectory, archiveName).isFile())
            throw new MWException(archiveName + " not found in " + fDirectory);
    }
}
