/*
 * Builds the app-wide search index by flattening content trees held in static Global state into
 * SearchBean entries, which it appends to Global.GlobalSearchList. Each of the three builders sets
 * Global.searchflag to mark the level it indexed: 3 for modules and their content, 1 for channels
 * with their subjects, and 2 for the subjects of one channel. Each builder fills the list only
 * when it is empty, so a caller must clear it before switching levels or rebuilding. Every entry
 * carries a title, an image name or type tag, an '&'-joined id that encodes its position in the
 * tree, and an intent action string chosen by whether the application reports a tablet. The
 * constructor must run first, because every builder reads the application object it casts, and the
 * module builder also reads submodule counts from the preferences the constructor opens.
 */
package com.vellanex.physicsref;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.securepreferences.SecurePreferences;

public class GlobalSearchData {
	Context mContext;
	/**
	 * The cast throws ClassCastException if the application is not a GlobalApplicationClass. This
	 * object supplies the module count, the subject key and the tablet check used by the builders.
	 */
	private GlobalApplicationClass gas;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	private String userKey;
	/**
	 * Needs a context whose application object is a GlobalApplicationClass. Apart from the Global
	 * statics, everything the builders read is fixed here.
	 */
	public GlobalSearchData(Context ctx) {
		mContext=ctx;
		gas = (GlobalApplicationClass) mContext.getApplicationContext();
		// The preferences are opened through the SecurePreferences wrapper under a name built from
		// the package name, so the keys read below are looked up in that store and not in the
		// default preferences.
		sharedPreferences = new SecurePreferences(mContext, "sharedPreferences_"
				+ mContext.getPackageName());
		editor = sharedPreferences.edit();
		
		// Read once here. An absent key yields an empty string, which then sits between the
		// underscores of the submodule-count key read by getDataForGlobalSearch.
		userKey = sharedPreferences.getString("user_key", "");
	}
	
	
	/**
	 * Indexes modules, chapters and each chapter's videos, quizzes, tutorials and flashcards from
	 * Global.winobj.appobj, appending them depth first: a module, then each chapter followed by
	 * its content. With more than one app object the modules are the app objects themselves.
	 * Otherwise the chapters of the single app object stand as the top level, and content ids drop
	 * the module index.
	 */
	public void getDataForGlobalSearch()
	{
		
		// Any exception, such as an index past the end of an app or chapter list, ends the method
		// silently, and the entries added before it stay in the list.
		try{
			Log.d("SearchListTotalModule()", "SearchListTotalModule()"+gas.getTotalModule());
			// Set before the emptiness check, so the flag changes even when the existing list is
			// kept.
			Global.searchflag=3;
		  // Builds only into an empty list; a filled list is left as it is, whichever builder
		  // filled it.
		  if(Global.GlobalSearchList.size()<=0)
		  {
			  Log.d("inar SearchListTotalModule()", "inar SearchListTotalModule()"+gas.getTotalModule());
		  // More than one app object selects the multi-module layout. One or none falls through to
		  // the branch below, which reads appobj[0] and so needs at least one.
		  if(Global.winobj.appobj.size()>1)
		  {
		  // Module ids run 1-based up to getTotalModule() and index appobj at id-1, so the module
		  // count must not exceed appobj.size(). With 3 modules the ids are 1, 2 and 3, mapping to
		  // appobj[0] through appobj[2].
		  for(int id=1;id<=gas.getTotalModule();id++)
		  {
			  SearchBean sb=new SearchBean();
			  sb.setTitle(Global.winobj.appobj.get(id-1).getApptitle());
			  sb.setImage(Global.winobj.appobj.get(id-1).getAppimagename());
			  // A module entry's id is just its 1-based number, for example "2".
			  sb.setId(String.valueOf(id));
			  // Tablets get the plain action name and other devices the _slab variant. Every entry
			  // type below uses the same pairing.
			  if(gas.isTablet())
			  {
				  sb.setTargetIntent("com.vellanex.physicsref.halfCircleOuterActivityfirst");
			  }
			  else
			  {
				  sb.setTargetIntent("com.vellanex.physicsref.halfCircleOuterActivityfirst_slab");
			
			  }
				
				Global.GlobalSearchList.add(sb);
		
				Log.d("submodulelength", "submodulelength"+sharedPreferences.getInt("totalsubmodule_" +  Global.appid + "_" + id + "_" + userKey + "_", 0));
			  // The chapter count for module id is the stored int under totalsubmodule_<subject
			  // key>_<id>_<user key>_, defaulting to 1 when absent, and it is re-read on each loop
			  // test. For subject key K, module 2 and user key U the key is totalsubmodule_K_2_U_;
			  // a stored 4 visits chapters 1 to 4 at list indexes 0 to 3.
			  for(int i=1;i<=sharedPreferences.getInt("totalsubmodule_" + gas.getSubjectkey() + "_" + id + "_" + userKey + "_", 1);i++)
			  {
				  SearchBean sb1=new SearchBean();
				  sb1.setTitle(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubtitle());
				  sb1.setImage(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubimageview());

				  // Chapter ids join the module and chapter numbers, so module 2, chapter 3 gives
				  // "2&3".
				  sb1.setId(String.valueOf(id)+"&"+String.valueOf(i));
				  if(gas.isTablet())
				  {
					  sb1.setTargetIntent("com.vellanex.physicsref.halfCircleOuterActivity");
				  }
				  else
				  {
					  sb1.setTargetIntent("com.vellanex.physicsref.halfCircleOuterActivity_slab");
				
				  }
				  Global.GlobalSearchList.add(sb1);

				  // A content list is read only when the chapter's matching flag is set. The third
				  // id part of each content entry is the item's own order number, not its loop
				  // index.
				  if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).isVideobool())
					{
						 int videosiz=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().size();
						 for(int l=0;l<videosiz;l++)
						 {
							 int j=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getOrderno();
							 int taskid = Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getTaskid();
							 // The link is the first of the streaming, HD, SD, mobile and HTTP
							 // URLs whose text contains "hd", checked in that order, with the SD
							 // URL as the fallback when none does. Each getter must return
							 // non-null, or contains throws. If only the mobile URL contains "hd",
							 // that URL is used.
							 String link="";
										if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getStreamingvideo().contains("hd"))
										{
											link=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getStreamingvideo();
										}
										else if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getHdvideo().contains("hd"))
										{
											link=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getHdvideo();
										}
										else if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getSdvideo().contains("hd"))
										{
											link=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getSdvideo();
										}
										else if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getMobilevideo().contains("hd"))
										{
											link=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getMobilevideo();
										}
										else if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getHttpvideo().contains("hd"))
										{
											link=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getHttpvideo();
										}
										else 
										{
											link=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getSdvideo();
										}
									
									 SearchBean sb2=new SearchBean();
									 // Content entries reuse the chapter's subtitle as their
									 // title, and the image field carries a type tag (video, quiz,
									 // tutorial or flashcard) instead of an image name.
									 sb2.setTitle(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubtitle());

									  sb2.setImage("video");
									  if(gas.isTablet())
									  {
										  sb2.setTargetIntent("com.vellanex.physicsref.videoViewActivity");
									  }
									  else
									  {
										  sb2.setTargetIntent("com.vellanex.physicsref.videoViewActivity_slab");
									
									  }
									  // Video ids have five '&' parts: module, chapter, order
									  // number, task id and link. Module 1, chapter 2, order 5,
									  // task 40 and link L give "1&2&5&40&L". Because the link
									  // comes last, an '&' inside it only adds trailing parts.
									  sb2.setId(String.valueOf(id)+"&"+String.valueOf(i)+"&"+String.valueOf(j)+"&"
													+String.valueOf(taskid)+"&"+link);
									Global.GlobalSearchList.add(sb2);
						 }
					}
						 // The quiz, tutorial and flashcard checks are independent, so a chapter
						 // with several flags set contributes entries of each type, grouped by
						 // type in that order after its videos.
						 if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).isQuizbool())
							{
								int quizsiz=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getQuizlist().size();
								 for(int l=0;l<quizsiz;l++)
								 {
									 int j=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getQuizlist().get(l).getOrderno();
									 int taskid = Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getQuizlist().get(l).getTaksid();
	                                 String htmlname = Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getQuizlist().get(l).getQuizhtmlview();
									 SearchBean sb2=new SearchBean();
									 sb2.setTitle(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubtitle());

									  sb2.setImage("quiz");
									  if(gas.isTablet())
									  {
										  sb2.setTargetIntent("com.vellanex.physicsref.newQuiz");
									  }
									  else
									  {
										  sb2.setTargetIntent("com.vellanex.physicsref.newQuiz_slab");
									
									  }
									  // Quiz ids follow the video layout, with the quiz HTML view
									  // name in place of the link.
									  sb2.setId(String.valueOf(id)+"&"+String.valueOf(i)+"&"+String.valueOf(j)+"&"
											  +String.valueOf(taskid)+"&"+htmlname);
									
									  Global.GlobalSearchList.add(sb2);
								 }
							}
						 if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).isTutorialbool())
							{
								int tutoralsiz=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getTutoriallist().size();
								 for(int l=0;l<tutoralsiz;l++)
								 {
									 int j=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getTutoriallist().get(l).getOrderno();
									 int taskid = Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getTutoriallist().get(l).getTaksid();
	                                 String htmlname = Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getTutoriallist().get(l).getTutorialhtmlview();
									 SearchBean sb2=new SearchBean();
									 sb2.setTitle(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubtitle());

									  sb2.setImage("tutorial");
									  if(gas.isTablet())
									  {
										  sb2.setTargetIntent("com.vellanex.physicsref.tutorialActivity");
									  }
									  else
									  {
										  sb2.setTargetIntent("com.vellanex.physicsref.tutorialActivity_slab");
									
									  }
									  // Same five-part layout, ending with the tutorial HTML view
									  // name.
									  sb2.setId(String.valueOf(id)+"&"+String.valueOf(i)+"&"+String.valueOf(j)+"&"
									  +String.valueOf(taskid)+"&"+htmlname);
									  Global.GlobalSearchList.add(sb2);
								 }
							}
						 if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).isCardbool())
							{
								int flashcardsiz=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getFlashcardlist().size();
								 for(int l=0;l<flashcardsiz;l++)
								 {
									 int j=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getFlashcardlist().get(l).getOrderno();
									 int taskid = Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getFlashcardlist().get(l).getTaksid();
	                                 String htmlname = Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getFlashcardlist().get(l).getFlashcardhtmlview();
									 SearchBean sb2=new SearchBean();
									 sb2.setTitle(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubtitle());

									  sb2.setImage("flashcard");
									  if(gas.isTablet())
									  {
										  sb2.setTargetIntent("com.vellanex.physicsref.flashcard");
									  }
									  else
									  {
										  sb2.setTargetIntent("com.vellanex.physicsref.flashcard_slab");
									
									  }
									  // Same five-part layout, ending with the flashcard HTML view
									  // name.
									  sb2.setId(String.valueOf(id)+"&"+String.valueOf(i)+"&"+String.valueOf(j)+"&"
									  +String.valueOf(taskid)+"&"+htmlname);
									  Global.GlobalSearchList.add(sb2);
								 }
							}
			  }
		  }
		  }
		  else
		  {
			  // Single-app layout: ids still run from 1 to getTotalModule(), but each indexes the
			  // chapter list of appobj[0] at id-1, so here the module count must not exceed that
			  // list's size.
			  for(int id=1;id<=gas.getTotalModule();id++)
			  {
				  SearchBean sb=new SearchBean();
				  sb.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getSubtitle());
				  sb.setImage(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getSubimageview());

				  // This chapter entry takes only its own number as its id, and it uses the
				  // chapter activity action of the chapter entries above rather than the module
				  // action.
				  sb.setId(String.valueOf(id));
				  if(gas.isTablet())
				  {
					  sb.setTargetIntent("com.vellanex.physicsref.halfCircleOuterActivity");
				  }
				  else
				  {
					  sb.setTargetIntent("com.vellanex.physicsref.halfCircleOuterActivity_slab");
				
				  }
					
					Global.GlobalSearchList.add(sb);
					Log.d("submodulelength", "submodulelength"+sharedPreferences.getInt("totalsubmodule_" +  Global.appid + "_" + id + "_" + userKey + "_", 0));
				  if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).isVideobool())
					{
						 int videosiz=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().size();
						 for(int l=0;l<videosiz;l++)
						 {
							 int j=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getOrderno();
							 int taskid = Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getTaskid();
							 String link="";
							 // Same link priority as in the multi-module branch, with the SD URL
							 // as the fallback.
							 if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getStreamingvideo().contains("hd"))
									{
										link=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getStreamingvideo();
									}
									else if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getHdvideo().contains("hd"))
									{
										link=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getHdvideo();
									}
									else if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getSdvideo().contains("hd"))
									{
										link=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getSdvideo();
									}
									else if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getMobilevideo().contains("hd"))
									{
										link=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getMobilevideo();
									}
									else if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getHttpvideo().contains("hd"))
									{
										link=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getHttpvideo();
									}
									else 
									{
										link=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getSdvideo();
									}
								
								 SearchBean sb2=new SearchBean();
								 sb2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getSubtitle());

								  sb2.setImage("video");
								  if(gas.isTablet())
								  {
									  sb2.setTargetIntent("com.vellanex.physicsref.videoViewActivity");
								  }
								  else
								  {
									  sb2.setTargetIntent("com.vellanex.physicsref.videoViewActivity_slab");
								
								  }
								  // Ids have four parts here because there is no module level:
								  // chapter, order number, task id and link. Chapter 3, order 1
								  // and task 12 give "3&1&12&L".
								  sb2.setId(String.valueOf(id)+"&"+String.valueOf(j)+"&"+String.valueOf(taskid)+"&"
												+link);
								  Global.GlobalSearchList.add(sb2);
						 }
					}
				    if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).isQuizbool())
					{
				    	int quizsiz=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getQuizlist().size();
						 for(int l=0;l<quizsiz;l++)
						 {
							 int j=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getQuizlist().get(l).getOrderno();
							 int taskid = Global.winobj.appobj.get(0).getChepterlist().get(id-1).getQuizlist().get(l).getTaksid();
	                         String htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id-1).getQuizlist().get(l).getQuizhtmlview();
							 SearchBean sb2=new SearchBean();
							 sb2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getSubtitle());

							  sb2.setImage("quiz");
							  if(gas.isTablet())
							  {
								  sb2.setTargetIntent("com.vellanex.physicsref.newQuiz");
							  }
							  else
							  {
								  sb2.setTargetIntent("com.vellanex.physicsref.newQuiz_slab");
							
							  }
							  // Quiz ids use the same four-part layout, ending in the HTML view
							  // name.
							  sb2.setId(String.valueOf(id)+"&"+String.valueOf(j)+"&"+String.valueOf(taskid)+"&"+htmlname);
							  Global.GlobalSearchList.add(sb2);
						 
					}
					}
				    if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).isTutorialbool())
					{
				    	int tutorialsiz=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getTutoriallist().size();
						 for(int l=0;l<tutorialsiz;l++)
						 {
							 int j=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getTutoriallist().get(l).getOrderno();
							 int taskid = Global.winobj.appobj.get(0).getChepterlist().get(id-1).getTutoriallist().get(l).getTaksid();
	                         String htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id-1).getTutoriallist().get(l).getTutorialhtmlview();
							 SearchBean sb2=new SearchBean();
							 sb2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getSubtitle());

							  sb2.setImage("tutorial");
							  if(gas.isTablet())
							  {
								  sb2.setTargetIntent("com.vellanex.physicsref.tutorialActivity");
							  }
							  else
							  {
								  sb2.setTargetIntent("com.vellanex.physicsref.tutorialActivity_slab");
							
							  }
							  // Four-part layout ending in the tutorial HTML view name.
							  sb2.setId(String.valueOf(id)+"&"+String.valueOf(j)+"&"+String.valueOf(taskid)+"&"+htmlname);
							  Global.GlobalSearchList.add(sb2);
						 
					}
					}
				    if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).isCardbool())
					{
				    	int flashcardsiz=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getFlashcardlist().size();
						 for(int l=0;l<flashcardsiz;l++)
						 {
							 int j=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getFlashcardlist().get(l).getOrderno();
							 int taskid = Global.winobj.appobj.get(0).getChepterlist().get(id-1).getFlashcardlist().get(l).getTaksid();
	                         String htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id-1).getFlashcardlist().get(l).getFlashcardhtmlview();
							 SearchBean sb2=new SearchBean();
							 sb2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getSubtitle());

							  sb2.setImage("flashcard");
							  if(gas.isTablet())
							  {
								  sb2.setTargetIntent("com.vellanex.physicsref.flashcard");
							  }
							  else
							  {
								  sb2.setTargetIntent("com.vellanex.physicsref.flashcard_slab");
							
							  }
							  // Four-part layout ending in the flashcard HTML view name.
							  sb2.setId(String.valueOf(id)+"&"+String.valueOf(j)+"&"+String.valueOf(taskid)+"&"+htmlname);
							  Global.GlobalSearchList.add(sb2);
						 
					}
					}
				 
			  }
		 }
		  }
		}
		catch(Exception e)
		{
			
		}
	}

	/**
	 * Indexes the channels of root Global.rootarray[Global.rootid], each followed by that
	 * channel's subjects, and marks the level with searchflag 1. Unlike the module builder, ids
	 * here are 0-based list positions.
	 */
	void getDataForGlobalSearchchannel() {
		try {
			Global.searchflag = 1;
			if (Global.GlobalSearchList.size() <= 0) {
				Log.d("channela size",
						"channelsize"
								+ Global.rootarray.get(Global.rootid)
										.getRootchannelBeans().size());
				for (int i = 0; i < Global.rootarray.get(Global.rootid)
						.getRootchannelBeans().size(); i++) {
					SearchBean sb = new SearchBean();

					sb.setTitle(Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(i).getChannelTitle());
					sb.setImage(Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(i).getChannelimage());
					// A channel's id is its 0-based index, so the first channel is "0".
					sb.setId(String.valueOf(i));
					if (gas.isTablet()) {
						sb.setTargetIntent("com.vellanex.physicsref.goSalesTrainActivity");
					} else {
						sb.setTargetIntent("com.vellanex.physicsref.goSalesTrainActivity_slab");

					}

					// The channel entry is added before its subjects, so each channel heads its
					// own subjects in the list.
					Global.GlobalSearchList.add(sb);

					for (int j = 0; j < Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(i).getSubjectlist()
							.size(); j++) {
						SearchBean sb1 = new SearchBean();
						sb1.setTitle(Global.rootarray.get(Global.rootid)
								.getRootchannelBeans().get(i).getSubjectlist()
								.get(j).getSubjectname());
						sb1.setImage(Global.rootarray.get(Global.rootid)
								.getRootchannelBeans().get(i).getSubjectlist()
								.get(j).getImagename());
						// Subject ids join the channel and subject positions, so the second
						// subject of the first channel is "0&1".
						sb1.setId(String.valueOf(i) + "&" + String.valueOf(j));
						if (gas.isTablet()) {
							sb1.setTargetIntent("com.vellanex.physicsref.module");
						} else {
							sb1.setTargetIntent("com.vellanex.physicsref.module_slab");

						}
						Global.GlobalSearchList.add(sb1);

					}
				}

			}
		} catch (Exception e) {

		}

	}

	/**
	 * Indexes only the subjects of the channel at Global.channelid within root Global.rootid, and
	 * marks the level with searchflag 2. Both globals must already point at valid list positions;
	 * otherwise the lookup throws and the catch leaves the list empty.
	 */
	void getDataForGlobalSearchSubject() {
		try {
			Global.searchflag = 2;

			if (Global.GlobalSearchList.size() <= 0) {
				for (int j = 0; j < Global.rootarray.get(Global.rootid)
						.getRootchannelBeans().get(Global.channelid)
						.getSubjectlist().size(); j++) {
					SearchBean sb1 = new SearchBean();
					Log.d("loop",
							"loop"
									+ Global.rootarray.get(Global.rootid)
											.getRootchannelBeans()
											.get(Global.channelid)
											.getSubjectlist().get(j)
											.getSubjectname());
					sb1.setTitle(Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(Global.channelid)
							.getSubjectlist().get(j).getSubjectname());
					sb1.setImage(Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(Global.channelid)
							.getSubjectlist().get(j).getImagename());
					// The id is the subject's 0-based position alone, since Global.channelid fixes
					// the channel; the third subject is "2".
					sb1.setId(String.valueOf(j));
					if (gas.isTablet()) {
						sb1.setTargetIntent("com.vellanex.physicsref.module");
					} else {
						sb1.setTargetIntent("com.vellanex.physicsref.module_slab");

					}
					Global.GlobalSearchList.add(sb1);

				}

				Log.d("list size", "list size" + Global.GlobalSearchList.size());

			}
		} catch (Exception e) {

		}

	}
	
}
