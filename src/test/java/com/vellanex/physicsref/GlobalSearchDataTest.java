/*
 * Checks the entries that GlobalSearchData writes to Global.GlobalSearchList at each level:
 * modules with chapters and items, a single module, channels and subjects. Each test fills the
 * shared data, calls one builder and compares the entries as id|title|image|action. It also checks
 * Global.searchflag, which is 3 for the chapter level, 1 for channels and 2 for subjects.
 */
package com.vellanex.physicsref;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cdn.CdnStub;

@RunWith(RobolectricTestRunner.class)
public class GlobalSearchDataTest {

	static final String P = "com.vellanex.physicsref.";

	@Before
	public void setUp() {
		ChapterScreen.resetGlobal();
		ChapterScreen.gas().setSubjectkey("physics");
	}

	static <T> ArrayList<T> list(T... items) {
		return new ArrayList<T>(Arrays.asList(items));
	}

	/** Each entry as "id|title|image|action". */
	static List<String> entries() {
		List<String> entries = new ArrayList<String>();
		for (SearchBean sb : Global.GlobalSearchList)
			entries.add(sb.getId() + "|" + sb.getTitle() + "|" + sb.getImage() + "|" + sb.getTargetIntent());
		return entries;
	}

	/**
	 * Forces has a video and a quiz, with null tutorial and flashcard lists; Energy has only the
	 * other two kinds.
	 */
	static ChapterBean forces() {
		return new ChapterBean("Forces", "chapter_forces",
				list(new VideoBean(1, 40, "rtmp://v/forces", "http://v/hd/forces.mp4", "http://v/sd/forces.mp4", "http://v/m/forces.mp4", "http://v/forces.mp4")),
				list(new QuizBean(2, 41, "forces_quiz.html")), null, null);
	}

	static ChapterBean energy() {
		return new ChapterBean("Energy", "chapter_energy", null, null,
				list(new TutorialBean(1, 50, "energy_tutorial.html")), list(new FlashcardBean(2, 51, "energy_cards.html")));
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void chapterLevelListsModulesChaptersAndTheirItems() {
		// Ids join the module, chapter, order number, task id and chosen link with &; modules and
		// chapters count from 1.
		Global.winobj.appobj.add(new AppBean("Mechanics", "module_mechanics", list(forces(), energy())));
		Global.winobj.appobj.add(new AppBean("Waves", "module_waves", list(new ChapterBean("Sound", "chapter_sound",
				list(new VideoBean(1, 60, "rtmp://v/sound", "http://v/sound_720.mp4", "http://v/sd/sound.mp4", "http://v/m/sound.mp4", "http://v/sound.mp4")),
				null, null, null))));
		ChapterScreen.gas().setTotalModule(2);
		ChapterScreen.securePreferences().edit().putInt("totalsubmodule_physics_1__", 2).commit();

		new GlobalSearchData(ChapterScreen.gas()).getDataForGlobalSearch();
		// Forces expects its HD link and Sound its SD link; the actions here carry no _slab
		// suffix.
		assertEquals(Arrays.asList(
				"1|Mechanics|module_mechanics|" + P + "halfCircleOuterActivityfirst",
				"1&1|Forces|chapter_forces|" + P + "halfCircleOuterActivity",
				"1&1&1&40&http://v/hd/forces.mp4|Forces|video|" + P + "videoViewActivity",
				"1&1&2&41&forces_quiz.html|Forces|quiz|" + P + "newQuiz",
				"1&2|Energy|chapter_energy|" + P + "halfCircleOuterActivity",
				"1&2&1&50&energy_tutorial.html|Energy|tutorial|" + P + "tutorialActivity",
				"1&2&2&51&energy_cards.html|Energy|flashcard|" + P + "flashcard",
				"2|Waves|module_waves|" + P + "halfCircleOuterActivityfirst",
				"2&1|Sound|chapter_sound|" + P + "halfCircleOuterActivity",
				"2&1&1&60&http://v/sd/sound.mp4|Sound|video|" + P + "videoViewActivity"), entries());
		assertEquals(3, Global.searchflag);
	}

	@Test
	public void singleModuleListsItsChaptersAtTopLevelAndAFullListIsKept() {
		// totalModule says 2 while appobj holds one module, and the single-module layout is still
		// expected.
		Global.winobj.appobj.add(new AppBean("Mechanics", "module_mechanics", list(forces(), energy())));
		ChapterScreen.gas().setTotalModule(2);

		new GlobalSearchData(ChapterScreen.gas()).getDataForGlobalSearch();
		// Without the module level, ids start with the chapter: chapter, order number, task id and
		// link.
		List<String> built = Arrays.asList(
				"1|Forces|chapter_forces|" + P + "halfCircleOuterActivity_slab",
				"1&1&40&http://v/hd/forces.mp4|Forces|video|" + P + "videoViewActivity_slab",
				"1&2&41&forces_quiz.html|Forces|quiz|" + P + "newQuiz_slab",
				"2|Energy|chapter_energy|" + P + "halfCircleOuterActivity_slab",
				"2&1&50&energy_tutorial.html|Energy|tutorial|" + P + "tutorialActivity_slab",
				"2&2&51&energy_cards.html|Energy|flashcard|" + P + "flashcard_slab");
		assertEquals(built, entries());

		// With a root that has no channels, the channel builder sets searchflag to 1 but leaves
		// the list built before as it was.
		Global.rootarray = list(new RootBean());
		new GlobalSearchData(ChapterScreen.gas()).getDataForGlobalSearchchannel();
		assertEquals(1, Global.searchflag);
		assertEquals(built, entries());
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void channelLevelListsChannelsAndSubjectsOfTheLibraryTheIntroScreenParsed() throws Exception {
		// Runs AsyncTask work inline, so background work finishes before startLauncher returns.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		HttpServer server = CdnStub.start(HowToUseVideoActivityTest.CDN);
		try {
			HowToUseVideoActivityTest.startLauncher();
		} finally {
			// Stopped in finally, so a failed launch does not leave the server running.
			CdnStub.stop(server);
		}
		// This is root index 1 of what the launcher parsed; channel and subject ids count from 0,
		// unlike module ids.
		Global.rootid = 1;
		new GlobalSearchData(ChapterScreen.gas()).getDataForGlobalSearchchannel();
		assertEquals(Arrays.asList(
				"0|Waves|channel_waves|" + P + "goSalesTrainActivity",
				"0&0|Sound|subject_sound|" + P + "module",
				"0&1|Optics|subject_optics|" + P + "module"), entries());
		assertEquals(1, Global.searchflag);
	}

	@Test
	public void subjectLevelListsSubjectsOfTheChosenChannel() throws Exception {
		// Parses the library file straight from the CDN directory, without the launcher.
		new XmlParserNew().parseRootLibrary(new FileInputStream(new File(HowToUseVideoActivityTest.CDN, "library/xml/library_org_1.xml")));
		Global.rootid = 0;
		// This is channel index 1 of root 0; on this default-size screen the subject actions carry
		// the _slab suffix.
		Global.channelid = 1;
		new GlobalSearchData(ChapterScreen.gas()).getDataForGlobalSearchSubject();
		assertEquals(Arrays.asList(
				"0|Electrostatics|subject_electrostatics|" + P + "module_slab",
				"1|Circuits|subject_circuits|" + P + "module_slab"), entries());
		assertEquals(2, Global.searchflag);
	}
}
