/*
 * Serves stored questions one by one and counts which of four natures the answers point to. The
 * question list comes from the DatabaseBridge at construction, and the round field indexes it.
 * Callers alternate getNextQuestion with a setRelatedNatureRank call, and check
 * isQuestionaireFinished to stop. The catalog starts empty, so setQuestionCatalogList must fill it
 * before the int overload of setRelatedNatureRank is used.
 */
package com.app.tmd.db;

import com.app.tmd.db.entity.Question;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Questionaire {
	
	private ArrayList<Question> questionList;
	/**
	 * Maps question number to option number to nature name.
	 */
	private Map<Integer, Map<Integer, String>> questionCatalogList;
	private int round;
	private int damaviRate;
	private int safraviRate;
	private int balgamiRate;
	private int sodaviRate;
	
	private DatabaseBridge db;
	
	public Questionaire(DatabaseBridge db) {
		super();
		this.db = db;
		questionList = new ArrayList<Question>();
		questionCatalogList = new HashMap<Integer, Map<Integer, String>>();
		// Replaces the empty list created just above with the list from the database.
		questionList = db.getQuestionaire();
		
	}

	public ArrayList<Question> getQuestionList() {
		return questionList;
	}
	
	public Map<Integer, Map<Integer, String>> getQuestionCatalogList() {
		return questionCatalogList;
	}

	public void setQuestionCatalogList(
			Map<Integer, Map<Integer, String>> questionCatalogList) {
		this.questionCatalogList = questionCatalogList;
	}

	public void setQuestionList(ArrayList<Question> questionList) {
		this.questionList = questionList;
	}

	public int getRound() {
		return round;
	}

	public void setRound(int round) {
		this.round = round;
	}

	
	
	public int getDamaviRate() {
		return damaviRate;
	}

	public void setDamaviRate(int damaviRate) {
		this.damaviRate = damaviRate;
	}

	public int getSafraviRate() {
		return safraviRate;
	}

	public void setSafraviRate(int safraviRate) {
		this.safraviRate = safraviRate;
	}

	public int getBalgamiRate() {
		return balgamiRate;
	}

	public void setBalgamiRate(int balgamiRate) {
		this.balgamiRate = balgamiRate;
	}

	public int getSodaviRate() {
		return sodaviRate;
	}

	public void setSodaviRate(int sodaviRate) {
		this.sodaviRate = sodaviRate;
	}


	public Question getNextQuestion(){
		// Round is a zero-based index that must stay below the list size, so round 0 returns the
		// first question and leaves round at 1.
		Question question = questionList.get(getRound());
		setRound(getRound() + 1);
		return question;
	}
	
	// The questionnaire ends after 18 rounds
	public boolean isQuestionaireFinished(){
		// Round counts the questions already handed out, so this is true once 18 have been
		// fetched.
		if(getRound() >= 18){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Matching ignores case, and any other string leaves all four tallies unchanged.
	 */
	public void setRelatedNatureRank(String selectionNature){
		if(selectionNature.equalsIgnoreCase("damavi")){
			damaviRate = damaviRate + 1;
		}else if(selectionNature.equalsIgnoreCase("safravi")){
			safraviRate = safraviRate + 1;
		}else if(selectionNature.equalsIgnoreCase("balgami")){
			balgamiRate = balgamiRate + 1;
		}else if(selectionNature.equalsIgnoreCase("sodavi")){
			sodaviRate = sodaviRate + 1;
		}
	}
	
	public void setRelatedNatureRank(int quesNo , int optNo){
		
		// An unknown quesNo gives a null inner map, and an unknown optNo gives a null nature, so
		// either case throws NullPointerException here or on the comparison below.
		String selectionNature = questionCatalogList.get(quesNo).get(optNo);
		if(selectionNature.equalsIgnoreCase("damavi")){
			damaviRate = damaviRate + 1;
		}else if(selectionNature.equalsIgnoreCase("safravi")){
			safraviRate = safraviRate + 1;
		}else if(selectionNature.equalsIgnoreCase("balgami")){
			balgamiRate = balgamiRate + 1;
		}else if(selectionNature.equalsIgnoreCase("sodavi")){
			sodaviRate = sodaviRate + 1;
		}
	}

}
