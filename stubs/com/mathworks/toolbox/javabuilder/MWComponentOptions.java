// Stand-in for the runtime's Java API, written from this project's callers; it is not the runtime.
package com.mathworks.toolbox.javabuilder;

/**
 * The CTF source a component is loaded with; the stand-in ignores the extract location.
 */
public class MWComponentOptions
{
    private MWCtfSource fCtfSource;

    public MWComponentOptions(Object[] options)
    {
        for (Object option : options)
            if (option instanceof MWCtfSource)
                fCtfSource = (MWCtfSource) option;
    }

    public MWComponentOptions(MWComponentOptions other)
    {
        fCtfSource = other.fCtfSource;
    }

    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource ctfSource)
    {
        fCtfSource = ctfSource;
    }
}
