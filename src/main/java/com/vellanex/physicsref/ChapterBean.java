/*
 * Holds a chapter's title, image name and four item lists. A null list means the chapter has no
 * items of that kind. Each is...bool method is exactly that null test.
 */
package com.vellanex.physicsref;

import java.util.ArrayList;

/**
 * A chapter and its items; a kind the chapter lacks has a null list.
 */
public class ChapterBean {
	private String subtitle, subimageview;
	private ArrayList<VideoBean> videolist;
	private ArrayList<QuizBean> quizlist;
	private ArrayList<TutorialBean> tutoriallist;
	private ArrayList<FlashcardBean> flashcardlist;

	/**
	 * The lists are stored as passed; null is the only way to mark a kind as absent.
	 */
	public ChapterBean (String subtitle, String subimageview, ArrayList<VideoBean> videolist, ArrayList<QuizBean> quizlist,
			ArrayList<TutorialBean> tutoriallist, ArrayList<FlashcardBean> flashcardlist) {
		this.subtitle = subtitle;
		this.subimageview = subimageview;
		this.videolist = videolist;
		this.quizlist = quizlist;
		this.tutoriallist = tutoriallist;
		this.flashcardlist = flashcardlist;
	}

	public String getSubtitle () { return subtitle; }
	public String getSubimageview () { return subimageview; }
	/**
	 * An empty but non-null list still reports true, so callers that need items must also check
	 * its size.
	 */
	public boolean isVideobool () { return videolist != null; }
	public ArrayList<VideoBean> getVideolist () { return videolist; }
	public boolean isQuizbool () { return quizlist != null; }
	public ArrayList<QuizBean> getQuizlist () { return quizlist; }
	public boolean isTutorialbool () { return tutoriallist != null; }
	public ArrayList<TutorialBean> getTutoriallist () { return tutoriallist; }
	public boolean isCardbool () { return flashcardlist != null; }
	public ArrayList<FlashcardBean> getFlashcardlist () { return flashcardlist; }
}
