/*
 * Checks the Svds_2 component from the caller's side: its singular values and factors, its
 * rejected calls, where its archive is loaded from, its command-line entry point, disposal, and
 * use over RMI. Each test builds its own instances and disposes them at the end, so no runtime is
 * shared between tests.
 */
package Svds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Svds_2Test
{
    /**
     * A 3x2 matrix whose two columns are independent, so its rank is 2; tests read it and never
     * change it.
     */
    private static final double[][] A = { { 1, 2 }, { 3, 4 }, { 5, 6 } };

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void givesTheLargestSingularValues() throws Exception
    {
        Svds_2 svds = new Svds_2();
        // With one output and k = 2, the result is the singular values as a column in descending
        // order, so 4 comes before 3.
        Object[] out = svds.svds(1, new double[][] { { 3, 0 }, { 0, 4 }, { 0, 0 } }, 2);
        assertArrayEquals(new double[][] { { 4 }, { 3 } }, (double[][]) out[0]);
        svds.dispose();
    }

    @Test
    public void givesFactorsOfTheRankKMatrix() throws Exception
    {
        Svds_2 svds = new Svds_2();
        Object[] out = svds.svds(3, A, 2);
        RealMatrix u = MatrixUtils.createRealMatrix((double[][]) out[0]);
        RealMatrix s = MatrixUtils.createRealMatrix((double[][]) out[1]);
        RealMatrix v = MatrixUtils.createRealMatrix((double[][]) out[2]);
        // Here k = 2 = min(3, 2), so U*S*V' rebuilds A itself and not an approximation.
        double[][] product = u.multiply(s).multiply(v.transpose()).getData();
        for (int i = 0; i < A.length; i++)
            assertArrayEquals(A[i], product[i], 1e-12);
        svds.dispose();
    }

    @Test
    public void arrayFormCapsTheDefaultK() throws Exception
    {
        Svds_2 svds = new Svds_2();
        // An output array of length 1 asks for one output. No k is passed, so the default is
        // capped at min(2, 2) = 2, giving singular values 5 and 2.
        Object[] out = new Object[1];
        svds.svds(out, new Object[] { new double[][] { { 0, 5 }, { 2, 0 } } });
        assertArrayEquals(new double[][] { { 5 }, { 2 } }, (double[][]) out[0]);
        svds.dispose();
    }

    @Test
    public void refusesBadCalls() throws Exception
    {
        Svds_2 svds = new Svds_2();
        // The four calls pass five outputs, no input, three inputs, and a non-numeric input, and
        // each must fail as MWException.
        assertThrows(MWException.class, () -> svds.svds(5, (Object) A));
        assertThrows(MWException.class, () -> svds.svds(1));
        assertThrows(MWException.class, () -> svds.svds(1, A, 2, 3));
        assertThrows(MWException.class, () -> svds.svds(1, "A"));
        svds.dispose();
    }

    @Test
    public void loadsTheArchiveFromAChosenFolder() throws Exception
    {
        File empty = folder.newFolder();
        assertThrows(MWException.class, () -> new Svds_2(empty.getPath()));
        // An empty file with the archive's name is enough to make the same folder load.
        new File(empty, "Svds.ctf").createNewFile();
        new Svds_2(empty.getPath()).dispose();
        new Svds_2(new MWComponentOptions(new Object[0])).dispose();
    }

    @Test
    public void mainPrintsTheSingularValuesOrNamesABadArgument()
    {
        // The real streams are restored in finally, so a failing call cannot leave them redirected
        // for later tests.
        PrintStream stdout = System.out, stderr = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
        try {
            // The singular values of [1,0;0 -4] are 4 and 1. With k = 1 only "4.0" is printed, and
            // commas and spaces both separate entries.
            Svds_2.main(new String[] { "[1,0;0 -4]", "1" });
            // "x" is not a number, so main must name the bad argument on stderr rather than throw.
            Svds_2.main(new String[] { "[1 2; x]" });
        } finally {
            System.setOut(stdout);
            System.setErr(stderr);
        }
        assertEquals("4.0" + System.lineSeparator(), out.toString());
        assertTrue(err.toString().contains("[1 2; x]"));
    }

    @Test
    public void disposeAllInstancesDisposesEachOne() throws Exception
    {
        Svds_2 first = new Svds_2(), second = new Svds_2();
        Svds_2.disposeAllInstances();
        assertThrows(MWException.class, () -> first.svds(1, (Object) A));
        assertThrows(MWException.class, () -> second.svds(1, (Object) A));
        Svds_2 after = new Svds_2();
        // Disposing all instances does not stop new ones, and the default k for the 3x2 A gives
        // two values.
        assertEquals(2, ((double[][]) after.svds(1, (Object) A)[0]).length);
        after.dispose();
    }

    @Test
    public void servesSvdsOverRmi() throws Exception
    {
        System.setProperty("java.rmi.server.hostname", "localhost");
        Svds_2 server = new Svds_2();
        // Port 0 lets the system pick a free port.
        SvdsRemote remote = (SvdsRemote) UnicastRemoteObject.exportObject(server, 0);
        try {
            Object[] out = remote.svds(1, new double[][] { { 3, 0 }, { 0, 4 } }, 1);
            assertArrayEquals(new double[][] { { 4 } }, (double[][]) out[0]);
            remote.dispose();
            // MWException extends RemoteException, so a failure after dispose meets this
            // expectation either way.
            assertThrows(RemoteException.class, () -> remote.svds(1, (Object) A));
        } finally {
            UnicastRemoteObject.unexportObject(server, true);
        }
    }
}
