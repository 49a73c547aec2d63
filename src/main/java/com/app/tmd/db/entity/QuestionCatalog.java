/*
 * Holds the five score columns of a question row, read by position in getQuestionaire.
 */
package com.app.tmd.db.entity;

/**
 * The nature name that each option of a question scores: damavi, safravi, balgami, sodavi or
 * motadel. scoreE is null when the question has no fifth option.
 */
public class QuestionCatalog {

	/**
	 * AppTest finds an option by listing these in order A to E and taking the index of a nature,
	 * so the first letter that scores a nature wins.
	 */
	private String scoreA;
	private String scoreB;
	private String scoreC;
	private String scoreD;
	private String scoreE;

	public QuestionCatalog(String scoreA, String scoreB, String scoreC, String scoreD,
			String scoreE) {
		this.scoreA = scoreA;
		this.scoreB = scoreB;
		this.scoreC = scoreC;
		this.scoreD = scoreD;
		this.scoreE = scoreE;
	}

	public String getScoreA() {
		return scoreA;
	}

	public String getScoreB() {
		return scoreB;
	}

	public String getScoreC() {
		return scoreC;
	}

	public String getScoreD() {
		return scoreD;
	}

	public String getScoreE() {
		return scoreE;
	}
}
