/*
 * Checks Questionaire on the stored questions: handing them out in order, the round at which it
 * counts as finished, and how answers add to the four nature rates.
 */
package com.app.tmd.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuestionaireTest {

	@Test
	public void handsOutStoredQuestionsByRoundAndTalliesRanks() {
		Questionaire questionaire = new Questionaire(new DatabaseBridge(RuntimeEnvironment.getApplication()));
		assertEquals(11, questionaire.getQuestionList().size());
		assertEquals(1, questionaire.getNextQuestion().getId());
		assertEquals(2, questionaire.getNextQuestion().getId());
		// Round 17 is not finished and 18 is, so 18 is the first finished round.
		questionaire.setRound(17);
		assertFalse(questionaire.isQuestionaireFinished());
		questionaire.setRound(18);
		assertTrue(questionaire.isQuestionaireFinished());

		// A capitalised "Damavi" is expected to count for damavi, and motadel to change none of
		// the four rates.
		questionaire.setRelatedNatureRank("Damavi");
		questionaire.setRelatedNatureRank("motadel");
		Map<Integer, Map<Integer, String>> catalog = new HashMap<Integer, Map<Integer, String>>();
		catalog.put(4, Map.of(1, "sodavi", 2, "balgami"));
		questionaire.setQuestionCatalogList(catalog);
		// With this catalog, question 4 answered with 2 maps to balgami, adding 1 to its rate.
		questionaire.setRelatedNatureRank(4, 2);
		assertEquals(1, questionaire.getDamaviRate());
		assertEquals(0, questionaire.getSafraviRate());
		assertEquals(1, questionaire.getBalgamiRate());
		assertEquals(0, questionaire.getSodaviRate());
	}
}
