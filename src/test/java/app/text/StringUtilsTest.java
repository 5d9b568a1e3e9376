/*
 * Covers removeAccents on accented vowels, ñ, ü, Polish letters and null, and countOccurrences on
 * overlapping hits, an empty haystack and an empty needle.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The accent and counting rules the glossary and question screens build resource names with. */
public class StringUtilsTest {

    @Test
    public void removeAccentsStripsMarksAndSwapsBarredL() {
        assertEquals("Cancion AEIOU manana pinguino", StringUtils.removeAccents("Canción ÁÉÍÓÚ mañana pingüino"));
        // Ł and ł have no combining-mark decomposition in Unicode, so this line tests more than
        // mark stripping.
        assertEquals("Lodz ol", StringUtils.removeAccents("Łódź ół"));
        assertNull(StringUtils.removeAccents(null));
    }

    @Test
    public void countOccurrencesCountsNonOverlappingHits() {
        // "aaaa" holds three overlapping matches; the expected 2 shows that the search skips past
        // each hit.
        assertEquals(2, StringUtils.countOccurrences("aaaa", "aa"));
        assertEquals(2, StringUtils.countOccurrences("¿de dónde eres?/de aquí/de lejos", "/"));
        assertEquals(0, StringUtils.countOccurrences("", "/"));
        assertEquals(0, StringUtils.countOccurrences("a/b", ""));
    }
}
