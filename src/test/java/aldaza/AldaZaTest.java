/*
 * Checks AldaZa's composition helpers together with ChainedIOFunction, ComposedIOFunction and
 * IOConsumers. The tests cover the order functions run in, the second consumer not running when
 * the first throws, and null checks that fail at once with the missing role as the message. They
 * also check that a supplier's IOException comes back as the very same object.
 */
package aldaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.junit.Test;

public class AldaZaTest {
    private final IOFunction<Integer, Integer> plusOne = x -> x + 1;
    private final IOFunction<Integer, Integer> timesTwo = x -> x * 2;

    @Test
    public void composesFunctionsConsumersAndSuppliersInOrder() throws IOException {
        // Mode 0 applies plusOne then timesTwo, so (3 + 1) × 2 = 8; mode 1 reverses them, so 3 × 2
        // + 1 = 7.
        assertEquals(8, new ChainedIOFunction(plusOne, timesTwo, 0).apply(3));
        assertEquals(7, new ChainedIOFunction(plusOne, timesTwo, 1).apply(3));
        assertEquals(8, new ComposedIOFunction(plusOne, x -> (Integer) x * 2, 0).apply(3));
        assertEquals(7, new ComposedIOFunction(plusOne, x -> (Integer) x * 2, 1).apply(3));
        // composeIO runs its second argument first, the "before", so 3 × 2 + 1 = 7.
        assertEquals(7, AldaZa.composeIO(plusOne, timesTwo).apply(3));
        // Identity then plusOne turns 4 into 5.
        assertEquals(5, AldaZa.andThenIO(AldaZa.identity(), plusOne).apply(4));
        // The supplier's 8 goes into plusOne, giving 9.
        assertEquals(9, AldaZa.composeSupplier(plusOne, () -> 8).get());
        assertEquals(9, AldaZa.composeIOSupplier(plusOne, () -> 8).get());

        List<Object> seen = new ArrayList<>();
        // plusOne maps 1 to 2 before the consumer sees it, and timesTwo also maps 1 to 2, so seen
        // ends as [2, 2].
        AldaZa.andThenConsumer(plusOne, seen::add).accept(1);
        AldaZa.andThenIOConsumer(timesTwo, seen::add).accept(1);
        assertEquals(List.of(2, 2), seen);
    }

    @Test
    public void composedConsumerRunsSecondOnlyAfterFirstReturns() throws IOException {
        List<String> seen = new ArrayList<>();
        IOConsumers.andThen(x -> seen.add("first " + x), x -> seen.add("second " + x)).accept("a");
        assertEquals(List.of("first a", "second a"), seen);

        IOConsumer<String> failing = x -> { throw new IOException("stop"); };
        try {
            // The failing first consumer throws before the second runs, so seen keeps only its two
            // earlier entries.
            IOConsumers.andThen(failing, x -> seen.add("never")).accept("b");
            fail();
        } catch (IOException expected) {
            assertEquals(2, seen.size());
        }
    }

    @Test
    public void nullArgumentsFailAtCompositionWithTheirRole() {
        // Each lambda only composes and never applies, so the exception must come at composition
        // time; its message names the null parameter's role.
        assertNpe("after", () -> AldaZa.andThenIO(plusOne, null));
        assertNpe("after", () -> AldaZa.andThenConsumer(plusOne, null));
        assertNpe("after", () -> IOConsumers.andThen(IOConsumers.noOp(), null));
        assertNpe("before", () -> AldaZa.composeIO(plusOne, null));
        assertNpe("before", () -> AldaZa.composeSupplier(plusOne, null));
    }

    @Test
    public void supplierIOExceptionComesOutUnchanged() {
        IOException thrown = new IOException("disk");
        IOSupplier<Integer> supplier = () -> { throw thrown; };
        try {
            // Any throwable reaches the catch, but only the same IOException object passes the
            // assertSame check.
            AldaZa.applyIOSupplier(plusOne, supplier);
            fail();
        } catch (Throwable t) {
            assertSame(thrown, t);
        }
    }

    /**
     * fail() throws AssertionError, which the catch lets through; an exception of another type
     * also escapes and fails the test.
     */
    private static void assertNpe(String role, Runnable r) {
        try {
            r.run();
            fail();
        } catch (NullPointerException e) {
            assertEquals(role, e.getMessage());
        }
    }
}
