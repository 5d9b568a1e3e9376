/*
 * Checks the expected image and audio resource names that WordActivity and WordQuestionActivity
 * build from glossary words. The cases cover a parenthesized note, a two-word name cut to one
 * word, a capital with an accent or ñ, and dropped punctuation.
 */
package com.zentavo.aprendechinanteco;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that turn glossary words into image and audio resource names, on each branch. */
@RunWith(RobolectricTestRunner.class)
public class ResourceNameTest {

    @Test
    public void normalizeResourceName() {
        // Built with new rather than through Robolectric, so no lifecycle runs and the method is
        // called on a bare instance.
        WordActivity word = new WordActivity();
        assertEquals("luna_sat", word.normalizeResourceName("luna (satélite)"));
        assertEquals("planeta", word.normalizeResourceName("planeta tierra"));
        assertEquals("hasta_manana", word.normalizeResourceName("Hasta mañana"));
        assertEquals("quetal", word.normalizeResourceName("¿Qué,tal?"));
    }

    @Test
    public void toResourceKey() {
        WordQuestionActivity question = new WordQuestionActivity();
        // Same kinds of cases for questions; "banco (mueble)" is expected to become "banco_mue".
        assertEquals("banco_mue", question.toResourceKey("banco (mueble)"));
        assertEquals("planeta", question.toResourceKey("planeta tierra"));
        assertEquals("de_aqui", question.toResourceKey("De aquí"));
        assertEquals("comoestas", question.toResourceKey("¿Cómo,estás?"));
    }
}
