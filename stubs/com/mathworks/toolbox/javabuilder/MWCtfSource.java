// Stand-in for the runtime's Java API, written from this project's callers; it is not the runtime.
package com.mathworks.toolbox.javabuilder;

/**
 * Where a component's CTF archive is found.
 */
public interface MWCtfSource
{
    /** Throws when the archive of the given file name is not at this source. */
    void find(String archiveName) throws MWException;
}
