/*
 * The generator's branches that the Encode job rests on.
 */
package beltatra;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BarcodeGeneratorTest {

    private final BarcodeGenerator generator = new BarcodeGenerator();

    /**
     * A lone tilde, weighted 1, yields a check value above 94, so it takes the shifted branch.
     */
    @Test public void checkValueAbove94IsShiftedToFontGlyph() throws Exception {
        // 104 + 94*1 = 198, 198 % 103 = 95, sent as 95+32+18 = 145.
        assertEquals("\u0161~\u2018\u0153", generator.ConvertStringToCode128("~"));
    }

    /**
     * The space, value 0, is also sent as the euro sign, like the zero check value.
     */
    @Test public void checkValueZeroIsSentAsEuroSign() throws Exception {
        // 104 + 0*1 + 51*2 = 206, 206 % 103 = 0.
        assertEquals("\u0161\u20ACS\u20AC\u0153", generator.ConvertStringToCode128(" S"));
    }
}
