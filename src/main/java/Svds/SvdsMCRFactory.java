/*
 * Builds MCR instances for the Svds component by passing options, this class, the component name
 * and id to MWMCR.newInstance. When the given options carry no CTF source, the source from the
 * default options is used.
 */
package Svds;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Creates MCR instances for the <code>Svds</code> component.
 */

public class SvdsMCRFactory
{
   
    /** Component's uuid */
    private static final String sComponentId = "Svds_D0279B60F4CAF5C65A5E527570E68A3E";
   
    /** Component name */
    private static final String sComponentName = "Svds";
   
    
    /** Pointer to default component options */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            new Object[] { MWCtfExtractLocation.EXTRACT_TO_CACHE, 
                           new MWCtfClassLoaderSource(SvdsMCRFactory.class)
            }
        );
    
    
    /**
     * Private, so the class offers only static factory methods.
     */
    private SvdsMCRFactory()
    {
        // Never called.
    }
    
    
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // Fall back to the default CTF source when none is given
        if (null == componentOptions.getCtfSource()) {
            // Sets the source on a new options object built from the given one, not on the
            // caller's instance.
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, SvdsMCRFactory.class, sComponentName, 
            sComponentId,
            new int[]{7,17,0}
        );
    }
    
    
    public static MWMCR newInstance() throws MWException
    {
        // Default options extract to the cache and load the CTF through this class's class loader.
        return newInstance(sDefaultComponentOptions);
    }
}
