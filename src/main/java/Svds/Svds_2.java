package Svds;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The <code>Svds_2</code> class provides a Java interface to the <code>svds</code>
 * M-function.
 * The {@link #dispose} method <b>must</b> be called on a <code>Svds_2</code> instance 
 * when it is no longer needed to ensure that native resources allocated by this class 
 * are properly freed. After the <code>dispose</code> method has been
 * called, further use of this <code>Svds_2</code> instance is illegal.
 */

public class Svds_2 extends MWComponentInstance<Svds_2> implements SvdsRemote
{
    /**
     * Tracks all instances of this class so they can be disposed together.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    
    /**
     * Creates an instance backed by the given MCR.
     * @param mcr The MCR that runs the component.
     */
    private Svds_2(MWMCR mcr) throws MWException
    {
        // The instance is registered only after super succeeds, so a failed construction never
        // leaves an entry in sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(Svds_2.class) {
            sInstances.add(this);
        }
    }

    /**
     * @throws MWException An error has occurred during the function call.
     */
    public Svds_2() throws MWException {
        // Uses the factory defaults: the CTF comes from the class loader and is extracted to the
        // cache.
        this(SvdsMCRFactory.newInstance());
        
    }

    /**
     * The same directory serves as both the CTF source and the extraction location.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(
                                            new Object[] {
                                            new MWCtfExtractLocation(
                                                path),
                                            new MWCtfDirectorySource(
                                                path) });
    }

    public Svds_2(String pathToWrapperComponent) throws MWException
    {
        this(SvdsMCRFactory.newInstance(
            getPathToComponentOptions(pathToWrapperComponent)));
    }

    public Svds_2(MWComponentOptions componentOptions) throws MWException
    {
        // If these options carry no CTF source, the factory uses its class-loader default.
        this(SvdsMCRFactory.newInstance(componentOptions));
    }
    
    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose() 
    {
        // The finally block removes this instance from tracking even when super.dispose throws.
        try {
            super.dispose();
        } finally {
            synchronized(Svds_2.class) {
                sInstances.remove(this);
            }
        }
    }
  
    
    /**
     * Runs the component's main routine with the given arguments.
     *
     * @param args Array of arguments to the main routine.
     */
    public static void main (String[] args) {
        try
        {
            // main uses its own MCR, which is never added to sInstances.
            MWMCR mcr = SvdsMCRFactory.newInstance();
            try {
                mcr.runMain( sSvdsSignature, args);
            } finally {
                mcr.dispose();
            }
        } catch (Throwable t) {
            // Errors are printed, not rethrown, so main returns normally.
            t.printStackTrace();
        }
    }
    
    /**
     * Disposes of all tracked instances of this class.
     * 
     */
    public static void disposeAllInstances()
    {
        // This is the same class lock the constructor and dispose use to guard the shared set.
        synchronized(Svds_2.class) {
            for (Disposable instance : sInstances.toArray(new Disposable[0]))
                instance.dispose(); 
            sInstances.clear();
        }
    }
    

    ///////////////////////////////////////////////////////////////////////////
    //////////  EXTERNAL METHOD DECLARATIONS   ////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Calls the <code>svds</code> M-function; outputs are written into
     * <code>varargout</code>.
     *
     * @param varargout  List receiving the function outputs.
     * @param varargin   List of inputs to the Matlab function.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void svds(List varargout, List varargin) throws MWException
    {
        fMCR.invoke(varargout, varargin, sSvdsSignature);
    }

    /**
     * Calls the <code>svds</code> M-function; outputs are written into
     * <code>varargout</code>.
     *
     * @param varargout  Array receiving the function outputs.
     * @param varargin   Array of inputs to the Matlab function.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void svds(Object[] varargout, Object[] varargin) throws MWException
    {
        // Arrays.asList returns a fixed-size list backed by the array, so outputs written to the
        // list land in varargout. The array's length sets the output count.
        fMCR.invoke(Arrays.asList(varargout), Arrays.asList(varargin), sSvdsSignature);
    }

    /**
     * Calls the <code>svds</code> M-function with the given number of outputs.
     *
     * @param nargout    Number of outputs to return.
     * @param varargin   Inputs to the Matlab function.
     * @return Array of length nargout containing the function outputs.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] svds(int nargout, Object... varargin) throws MWException
    {
        // The result has exactly nargout slots, e.g. nargout 3 gives three outputs. Zero gives an
        // empty array, and a negative value throws NegativeArraySizeException.
        Object[] varargout = new Object[nargout];
        fMCR.invoke(Arrays.asList(varargout), MWMCR.getRhsCompat(varargin, sSvdsSignature), sSvdsSignature);
        return varargout;
    }
  
   

    ///////////////////////////////////////////////////////////////////////////
    //////////  INTERFACE SIGNATURES  /////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    
    /**
     * Function signature objects
     */
    private static final MWFunctionSignature sSvdsSignature = 
        new MWFunctionSignature(4, false, "svds", 1, true);
}
