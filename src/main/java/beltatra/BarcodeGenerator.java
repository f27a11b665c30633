/*
 * Turns a string into the text that a Code 128 barcode font draws: a variant B start character,
 * each input character, a modulo-103 check character and a stop character. Each piece goes through
 * IntToUnicodeOrStandard, which swaps some values for the glyphs the font uses, while
 * GetCharValueCheck supplies the weighted check-sum terms.
 */
package beltatra;

public class BarcodeGenerator {

  public String ConvertStringToCode128(String inputString) throws Exception {
    String encodedString = "";

    int stringLength = 0;
    int currentChar = 0;
    int counter = 0;
    int currentVariant = 0; //0-none,1-B
    int vB = 1;

    int unicodeAddition = 18;
    int standardAddition = 32;

    int totalForCheckDigit = 0;
    int startVariantB = 104;
    int universalEnd = 106;

    stringLength = inputString.length();
    if (stringLength == 0) {
      throw new Exception("Please enter a string to encode before using! ");
    }

    currentChar = 0;
    for (counter = 0; counter < stringLength; counter++) {
      if (currentVariant == 0) {
        // The start character is added only before the first data character: 104+32+18 = 154 maps
        // to small s with caron, and 104 seeds the check sum.
        encodedString = encodedString + IntToUnicodeOrStandard(startVariantB + standardAddition + unicodeAddition);
        totalForCheckDigit = totalForCheckDigit + startVariantB;
        currentVariant = vB;
      }
      encodedString = encodedString + IntToUnicodeOrStandard(inputString.charAt(currentChar));

      // The weight is the character's position after the start character, 1 then 2 and so on,
      // which holds because every appended piece is one char; for "A" the sum becomes 104 + 33*1 =
      // 137.
      totalForCheckDigit = totalForCheckDigit + GetCharValueCheck(inputString.charAt(currentChar), encodedString.length() - 1);

      currentChar = currentChar + 1;
      if (currentChar >= stringLength) {
        // Pushes counter past the end so the loop stops once every character is consumed.
        counter = stringLength + 1;
      }
    }

    // For "A", 137 % 103 = 34, appended as 34+32 = 66, the letter B.
    totalForCheckDigit = totalForCheckDigit % 103;

    // A check value of 0 is sent as 32, which becomes the Euro sign rather than a space.
    if (totalForCheckDigit == 0) {
      encodedString = encodedString + IntToUnicodeOrStandard(standardAddition);
    } else if (totalForCheckDigit + standardAddition > 126) {
      encodedString = encodedString + IntToUnicodeOrStandard(totalForCheckDigit + standardAddition + unicodeAddition);
    } else {
      encodedString = encodedString + IntToUnicodeOrStandard(totalForCheckDigit + standardAddition);
    }

    // Stop value 106 becomes 156, the small oe ligature.
    encodedString = encodedString + IntToUnicodeOrStandard(universalEnd + standardAddition + unicodeAddition);
    return encodedString;
  }

  // Maps a value to the character the barcode font uses for it.
  private String IntToUnicodeOrStandard(int inValue) {
    String retString = "";

    switch (inValue) {
      case 32:
      case 128:
        retString = "\u20AC"; // Euro symbol
        break;
      case 145:
        retString = "\u2018"; // Left single quotation mark
        break;
      case 146:
        retString = "\u2019"; // Right single quotation mark
        break;
      case 147:
        retString = "\u201C"; // Left double quotation mark
        break;
      case 148:
        retString = "\u201D"; // Right double quotation mark
        break;
      case 149:
        retString = "\u2022"; // Bullet
        break;
      case 150:
        retString = "\u2013"; // En Dash
        break;
      case 151:
        retString = "\u2014"; // Em Dash
        break;
      case 152:
        retString = "\u02DC"; // Small tilde
        break;
      case 153:
        retString = "\u2122"; // Trade mark sign
        break;
      case 154:
        retString = "\u0161"; // Latin small letter s with caron
        break;
      case 155:
        retString = "\u203A"; // Single right-pointing angle quotation mark
        break;
      case 156:
        retString = "\u0153"; // Latin small ligature oe
        break;
      default:
        retString = Character.toString((char) inValue);
        break;
    }
    return retString;
  }

  /**
   * A character's Code 128 value is its code minus 32, so 'A' (65) with weight 2 gives 66.
   */
  private int GetCharValueCheck(int inVal, int inWeight) {
    return (inVal - 32) * inWeight;
  }
}
