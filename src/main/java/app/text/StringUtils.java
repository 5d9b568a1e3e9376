/*
 * Counts how many times a piece of text appears in another, and strips accents from a string so
 * that words written with or without them can be matched.
 */
package app.text;

import java.text.Normalizer;
import java.util.regex.Pattern;

public class StringUtils {
    public static int countOccurrences(CharSequence haystack, CharSequence needle)
    {
        // With an empty needle every index would match, so an empty needle returns 0, as does a
        // null or empty haystack.
        if (haystack == null || haystack.length() == 0 || needle.length() == 0) {
            return 0;
        }

        int count = 0;
        // Each search starts just past the previous match, so matches never overlap: "aaaa" with
        // "aa" counts 2, not 3.
        for (int index = 0; (index = haystack.toString().indexOf(needle.toString(), index)) != -1; index += needle.length()) {
            count++;
        }

        return count;
    }

    // Método utilizado para eliminar acentos y poder encontrar coincidencias
    public static String removeAccents(String s) {
        if (s == null) {
            return null;
        }
        // After NFD splits accented letters, this matches the runs of combining marks left behind.
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

        //Se descompone secuencia de caracteres Unicode con acento
        StringBuilder decomposed = new StringBuilder(Normalizer.normalize(s, Normalizer.Form.NFD));

        //Se detectan caracteres propios de idioma
        for (int i = 0; i < decomposed.length(); i++) {
            // Ł and ł do not split apart under NFD, so they are swapped by hand; deleting and then
            // inserting keeps the length unchanged, so i stays valid.
            if (decomposed.charAt(i) == 'Ł') {
                decomposed.deleteCharAt(i);
                decomposed.insert(i, 'L');
            } else if (decomposed.charAt(i) == 'ł') {
                decomposed.deleteCharAt(i);
                decomposed.insert(i, 'l');
            }
        }

        //Se eliminan diacríticos
        return pattern.matcher(decomposed).replaceAll("");
    }
}
