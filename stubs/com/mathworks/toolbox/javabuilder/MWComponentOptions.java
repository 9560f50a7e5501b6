// Stand-in for the runtime's Java API, written from this project's callers; it is not the runtime.
package com.mathworks.toolbox.javabuilder;

/**
 * The CTF source and extract location a component is loaded with.
 */
public class MWComponentOptions
{
    private MWCtfSource fCtfSource;
    private MWCtfExtractLocation fExtractLocation;

    public MWComponentOptions(Object[] options)
    {
        for (Object option : options) {
            if (option instanceof MWCtfSource)
                fCtfSource = (MWCtfSource) option;
            else if (option instanceof MWCtfExtractLocation)
                fExtractLocation = (MWCtfExtractLocation) option;
        }
    }

    public MWComponentOptions(MWComponentOptions other)
    {
        fCtfSource = other.fCtfSource;
        fExtractLocation = other.fExtractLocation;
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
