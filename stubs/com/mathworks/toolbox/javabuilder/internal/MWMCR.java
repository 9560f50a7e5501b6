// Stand-in for the runtime's Java API, written from this project's callers; it is not the runtime.
// It runs the component's function svds itself, with commons-math3.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.SingularValueDecomposition;

/**
 * Runs a component's functions.
 */
public class MWMCR
{
    private boolean fDisposed;

    private MWMCR()
    {
    }

    /**
     * Loads the component from the archive componentName.ctf at the options' CTF source.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
        String componentName, String componentId, int[] version) throws MWException
    {
        options.getCtfSource().find(componentName + ".ctf");
        return new MWMCR();
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Runs the function that the signature names, writing output i with out.set(i, ..).
     */
    public void invoke(List out, List in, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed)
            throw new MWException("The MCR has been disposed");
        if (out.size() > signature.numOutputs)
            throw new MWException("Too many output arguments");
        if (in.size() < signature.numInputs)
            throw new MWException("Not enough input arguments");
        if (!"svds".equals(signature.name))
            throw new MWException("Undefined function " + signature.name);
        Object[] result = svds(in, out.size());
        for (int i = 0; i < out.size(); i++)
            out.set(i, result[i]);
    }

    /**
     * Runs the function that the signature names on the arguments, each a number or a matrix such
     * as [1,2;3 4], and prints its one output, a matrix row a line.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        List<Object> in = new ArrayList<>();
        for (String arg : args)
            in.add(parse(arg));
        Object[] out = new Object[1];
        invoke(Arrays.asList(out), in, signature);
        for (double[] row : (double[][]) out[0])
            System.out.println(
                Arrays.stream(row).mapToObj(Double::toString).collect(Collectors.joining(" ")));
    }

    private static Object parse(String arg) throws MWException
    {
        String text = arg.trim();
        try {
            if (!text.startsWith("[") || !text.endsWith("]"))
                return Double.valueOf(text);
            String[] rows = text.substring(1, text.length() - 1).split(";");
            double[][] matrix = new double[rows.length][];
            for (int i = 0; i < rows.length; i++)
                matrix[i] = Arrays.stream(rows[i].trim().split("[\\s,]+"))
                    .mapToDouble(Double::parseDouble).toArray();
            return matrix;
        } catch (NumberFormatException e) {
            throw new MWException("Neither a number nor a matrix: " + arg);
        }
    }

    public void dispose()
    {
        fDisposed = true;
    }

    /**
     * svds(A) or svds(A, k): with at most one output the k largest singular values as a column,
     * else U, S, V and flag. k defaults to 6 and is at most min(rows, cols).
     */
    private static Object[] svds(List<?> in, int nargout) throws MWException
    {
        if (in.size() > 2)
            throw new MWException("svds: too many input arguments");
        Array2DRowRealMatrix a = new Array2DRowRealMatrix(matrix(in.get(0)));
        int k = Math.min(in.size() > 1 ? (int) matrix(in.get(1))[0][0] : 6,
            Math.min(a.getRowDimension(), a.getColumnDimension()));
        SingularValueDecomposition svd = new SingularValueDecomposition(a);
        if (nargout <= 1) {
            double[] values = svd.getSingularValues();
            double[][] s = new double[k][1];
            for (int i = 0; i < k; i++)
                s[i][0] = values[i];
            return new Object[] { s };
        }
        return new Object[] {
            svd.getU().getSubMatrix(0, a.getRowDimension() - 1, 0, k - 1).getData(),
            svd.getS().getSubMatrix(0, k - 1, 0, k - 1).getData(),
            svd.getV().getSubMatrix(0, a.getColumnDimension() - 1, 0, k - 1).getData(),
            new double[][] { { 0 } } }; // flag 0: a dense SVD always converges
    }

    /** A numeric input as a matrix: a double[] is one row, a Number is 1x1. */
    private static double[][] matrix(Object value) throws MWException
    {
        if (value instanceof double[][])
            return (double[][]) value;
        if (value instanceof double[])
            return new double[][] { (double[]) value };
        if (value instanceof Number)
            return new double[][] { { ((Number) value).doubleValue() } };
        throw new MWException("svds: inputs must be numeric");
    }
}
