/*
 * Holds one question row as read by DatabaseBridge.getQuestionaire. Each option text is paired by
 * its letter with the nature that QuestionCatalog gives for it, so getA goes with getScoreA.
 */
package com.app.tmd.db.entity;

/**
 * One quiz question with its options A to D, an optional fifth option E (null when absent), and
 * the catalog of the natures that the options score.
 */
public class Question {

	/**
	 * The row id, which also sets the asking order and is shown before the question text as "id-
	 * question".
	 */
	private int id;
	private String question;
	private String a;
	private String b;
	private String c;
	private String d;
	private String e;
	private QuestionCatalog questionCatalog;

	public Question(int id, String question, String a, String b, String c, String d, String e,
			QuestionCatalog questionCatalog) {
		this.id = id;
		this.question = question;
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		this.questionCatalog = questionCatalog;
	}

	public int getId() {
		return id;
	}

	public String getQuestion() {
		return question;
	}

	public String getA() {
		return a;
	}

	public String getB() {
		return b;
	}

	public String getC() {
		return c;
	}

	public String getD() {
		return d;
	}

	public String getE() {
		return e;
	}

	public QuestionCatalog getQuestionCatalog() {
		return questionCatalog;
	}
}
