/*
 * Holds the game's player-visible text in public static fields and fills them for one language at
 * a time. The text fields start out null. load() reads the current lang value and assigns a full
 * set of strings and string arrays for that language, replacing whatever an earlier call left.
 * Callers set lang, call load(), and then read the fields directly, often by index, so the order
 * inside each array is part of the contract with the reading code. For the arrays both branches
 * assign, the outer lengths match, so an index picked in one language lands on the matching entry
 * in the other. The number of lines inside a dialogue row can still differ between languages.
 */
package model;

/**
 * Nothing here is instantiated and the fields are not final, so all state is class-level and a
 * load() call changes the text for all readers at once. load() builds new arrays rather than
 * refilling the old ones. Code that kept a reference to an array before a reload therefore keeps
 * the previous language's array.
 */
public class CText {
	/**
	 * Row indices into MENU_TEXT, one per menu: MENU_MM is row 0, MENU_SELECT_LEVEL row 1,
	 * MENU_IGM row 2 and MENU_OPTION row 3. load() writes rows through these names, so changing a
	 * value moves the row a menu's labels land in. Rows 4 and 5 of MENU_TEXT are written by
	 * neither branch.
	 */
	public static int MENU_MM = 0;
	public static int MENU_SELECT_LEVEL = 1;
	public static int MENU_IGM = 2;
	public static int MENU_OPTION = 3;
	/**
	 * Selects the branch of load(): 0 writes English text, 1 writes Vietnamese, and any other
	 * value reaches only the default case, which assigns nothing and leaves the previous text in
	 * place. It starts at 1, so a load() before any change gives Vietnamese text. Changing it has
	 * no effect on the fields until load() runs again.
	 */
	public static int	lang			= 1;
	/**
	 * Six rows, each null until load() fills it, addressed through the MENU_ constants. The
	 * English branch sets rows 0 to 2 only, while the Vietnamese branch also sets row 3. After an
	 * English load, MENU_TEXT[MENU_OPTION] therefore still holds whatever an earlier Vietnamese
	 * load put there, or null if none ran.
	 */
	public static String[][] MENU_TEXT = new String[6][];
	/**
	 * Label for continuing a saved game. Like the other single strings here, each load() replaces
	 * it outright.
	 */
	public static String TIEPTUC; 
	public static String LEVEL;
	public static String HELP;
	public static String ABOUT;
	public static String INFORMATION;
	/**
	 * Cutscene dialogue: each row is one speech turn, and each string in a row is one line shown
	 * in that turn. Both branches fill 69 rows in the same order, so row 5 is the principal's
	 * welcome speech in either language. A row's line count can differ by language, so readers
	 * must use each row's own length. For example, row 65 has 11 lines in English and 12 in
	 * Vietnamese.
	 */
	public static String[][] CSDLG;
	/**
	 * Message shown when there is no saved data; both branches assign it as a single string.
	 */
	public static String NODATA;
	/**
	 * Three lines for the about screen, the last one empty. Only the Vietnamese branch assigns it,
	 * so it stays null until a load() with lang 1 has run. An English load after that leaves the
	 * Vietnamese lines in place.
	 */
	public static String[] ABOUT_TEXT;
	/**
	 * Language names, each written in its own language, for a chooser. Positions 0 and 1 match the
	 * lang values whose branches write English and Vietnamese. Position 2 has no branch in load()
	 * and reaches the default case. Unlike the other text fields, this one is set once at class
	 * initialisation and load() never replaces it.
	 */
	public static String[] LANG_LIST = new String[]{
		"ENGLISH",//1
		"Tiếng Việt",//2
		"SPANISH",//3
	};
	/**
	 * Two rows of option labels: row 0 holds the main options (seven entries, the last a back
	 * label) and row 1 the control options (five entries). Each label except the last in a row
	 * ends in ": ", leaving room for a value after it. Both branches keep these counts.
	 */
	public static String[][] OPTION_LIST;
	/**
	 * The confirmation prompts start here. CONFIRM_NEW_GAME contains a newline in both languages,
	 * so it splits over two lines; the other prompts are single-line questions.
	 */
	public static String CONFIRM_MM;
	public static String CONFIRM_NEW_GAME;
	public static String CONFIRM_SOUND;
	public static String CONFIRM_IMAGE;
	/**
	 * CONFIRM_IMAGE_H and CONFIRM_IMAGE_L are the two answers offered for CONFIRM_IMAGE, not
	 * questions themselves.
	 */
	public static String CONFIRM_IMAGE_H;
	public static String CONFIRM_IMAGE_L;
	public static String CONFIRM_EXIT;
	public static String CONFIRM_SAVE;
	public static String CONFIRM_RESTART;
	public static String CONFIRM_NEXTLEVEL;
	/**
	 * YES and NO are the answer labels for the confirmations above. In the Vietnamese branch they
	 * hold the same two words that both branches put at the end of SMSNOTIFY.
	 */
	public static String YES;
	public static String NO;
	/**
	 * LOSE and WIN are the end-of-battle banners; both branches give them as single-line strings.
	 */
	public static String LOSE;
	public static String WIN;
	public static String NEXT;
	public static String BACK;
	public static String MENU;
	public static String UNDO;
	public static String OK;
	public static String CANCEL;
	public static String CLEAR;
	public static String ON;
	public static String OFF;
	public static String SCORE;
	public static String SAVE_COMPLETE;
	/**
	 * Help pages: each row holds one string, and inside it a newline separates a title line from
	 * the body, with further newlines splitting the body. Both branches fill two rows, the story
	 * first and the controls second.
	 */
	public static String[][] HELP_CONTENT;
	/**
	 * Prefix ending in a space, so whatever is appended after it reads as a separate word.
	 */
	public static String NAME;
	// Text du vao - SMS activation
		public static String[] WELCOME;
		/**
		 * Two entries, a prompt and a clear label, identical in both branches and written without
		 * Vietnamese diacritics.
		 */
		public static String[] STARTGAME;
		
		/**
		 * SMSOK, WAIT and SMSFAIL hold one display line per entry (four, two and three lines) and
		 * are the same in both branches. A sentence can continue onto the next entry, so the
		 * entries must stay in order.
		 */
		public static String[] SMSOK;
		public static String[] WAIT;
		public static String[] SMSFAIL;
		/**
		 * Four entries: two message lines, then two answer labels. The answer labels are the same
		 * Vietnamese words in both branches, while the message lines follow the branch language.
		 */
		public static String[] SMSNOTIFY;
	
	/**
	 * talkwith, talk and talkto are independent talk-command labels. The Vietnamese branch assigns
	 * them in a different order, which changes nothing.
	 */
	public static String talkwith;
	public static String talk;
	public static String talkto;
	/**
	 * Short quest status lines, 29 in each branch. Both branches label entries from 1 in their
	 * comments, so label 14 is index 13, the money reward line in either language. The languages
	 * line up by index, not by wording.
	 */
	public static String[] doEndDlgForChar;
	/**
	 * Pause menu entries. The music entry carries its state inside its own text rather than being
	 * built from ON or OFF.
	 */
	public static String[] pauseMenu;
	/**
	 * Item screen strings: button labels at 0 and 1, the title at 2, a quantity prefix ending in a
	 * space at 3, and a select label at 4.
	 */
	public static String[] paintItemScr;
	/**
	 * Buy screen strings: two button labels, then a money prefix ending in a space.
	 */
	public static String[] paintBuyScr;
	/**
	 * Paired cell for cell with bsitemName: in both branches row 0 has six entries for health and
	 * mana items and row 1 has four for weapons. For example, realPrice[1][3] is the price text
	 * for bsitemName[1][3], the fourth weapon. Adding an item means adding a cell at the same row
	 * and column in both arrays, in both branches.
	 */
	public static String[][] realPrice;
	/**
	 * Shop item names: row 0 holds the six consumables and row 1 the four weapons. Column indices
	 * are shared with realPrice.
	 */
	public static String[][] bsitemName;
	/**
	 * Five cutscene captions in the same order in both branches; index 2 is the attack
	 * instruction.
	 */
	public static String[] csTexts;
	/**
	 * 33 short place and sign labels, aligned by index across branches. Many carry a leading "* "
	 * or trailing " /" that is part of the text. Some labels repeat, such as "Office" at 5 and 7
	 * in English, so the index, not the wording, identifies an entry.
	 */
	public static String[] loadInstruction;
	/**
	 * Classmate chatter, 22 rows in each branch; a row is one conversation and each string one
	 * line of it. Rows line up by index, and row 3 has four lines in both languages, but other
	 * rows may differ in length.
	 */
	public static String[][] loadMate;
	/**
	 * Names of the 19 areas, indices 0 to 18 in both branches; the index comments in the
	 * initialisers mark each position.
	 */
	public static String[] mapName;
	/**
	 * Teacher dialogue, 23 rows in each branch, one row per conversation. The English comments
	 * label rows from 1 and the Vietnamese from 0. So English label 11 and Vietnamese label 10
	 * both mark index 10, the request to collect a teacher's sister. Line counts differ inside
	 * rows: index 1 has six lines in English and five in Vietnamese.
	 */
	public static String[][] npcConversation;
	/**
	 * Reminder lines for a quest that is still open, 15 rows in each branch aligned by index. Row
	 * 0 restates the snail task that doEndDlgForChar holds at index 0.
	 */
	public static String[][] npcQuestNotEnough;
	/**
	 * A single string, unlike the array-valued NPC fields around it.
	 */
	public static String npcLVNotEnough;
	/**
	 * A one-element array, so readers take index 0; both branches keep the single entry.
	 */
	public static String[] npcBusyAnotherQuest;
	/**
	 * Idle lines, ten rows in each branch aligned by index; each row holds one or more lines shown
	 * together.
	 */
	public static String[][] npcBusy;
	/**
	 * Quest completion speeches, 15 rows in each branch, whose contents line up row by row with
	 * npcQuestNotEnough. Rows that name a key to press give the same key in both languages. For
	 * example, row 1 names key 0 and row 13 names key 9.
	 */
	public static String[][] npcCompleteQuest;
	/**
	 * Guard lines, four rows in each branch; row 0 holds only an ellipsis line.
	 */
	public static String[][] npcGuard;
	/**
	 * Level-up strings: a short tag at index 0, then two prefixes at 1 and 2 that each end in a
	 * space.
	 */
	public static String[] addExp;
	/**
	 * 20 monster names, aligned across branches and written two per source line. Index 1 is the
	 * snail and index 13 the yellow bat in both languages.
	 */
	public static String[] MOB_NAME;
	/**
	 * Four conversation rows in each branch: row 0 has one line, rows 1 and 3 have three and two,
	 * and row 2 has two, with the same counts in both languages.
	 */
	public static String[][] girlChat;
	/**
	 * Weapon shop refusal text. Index 0 is a complete sentence. Indices 1 and 2 are the front and
	 * back of one sentence split around a gap, so their edge spaces must stay.
	 */
	public static String[] updateBuyScr;
	/**
	 * Single message shown when entry to an area is refused.
	 */
	public static String updateGameScr;
	/**
	 * Label for the map screen's move command.
	 */
	public static String mapcmd1;
	/**
	 * Ten messages aligned by index across branches. Indices 2 to 4 are sentence fragments that
	 * each start or end at a gap, so translations must keep their order and edge spaces. Indices 8
	 * and 9 hold the same English text in both branches.
	 */
	public static String[] setMessage;
	/**
	 * Six labels, identical in both branches.
	 */
	public static String[] keyPressed;
	/**
	 * Credit line for the about screen, separate from ABOUT and ABOUT_TEXT.
	 */
	public static String about;
	/**
	 * NEXT_LEVEL, STARTING_MAP and PLAY_TIME end in a space or ": ", leaving a value to follow.
	 * ENEMY_COMING and PRESS_ANY_KEY are complete on their own.
	 */
	public static String NEXT_LEVEL;
	public static String STARTING_MAP;
	public static String ENEMY_COMING;
	public static String PLAY_TIME;
	public static String GAME_COMLETED;
	public static String PRESS_ANY_KEY;
	
	
	
	/**
	 * Rebuilds all text for the current lang by plain assignment: each field gets a fresh string
	 * or array, with no merging and no reading of earlier values. An unhandled lang assigns
	 * nothing. Calling it twice with the same lang gives the same text. Calling it after changing
	 * lang swaps the text for all readers, except ABOUT_TEXT and MENU_TEXT[MENU_OPTION], which
	 * only the Vietnamese branch writes.
	 */
	public static void load(){
		// Each case is one language block. No assignment in a case reads another text field, so
		// the order of assignments inside a case has no effect.
		switch (lang) {
		// English branch. It assigns the same fields as case 1 except ABOUT_TEXT and MENU_TEXT row
		// 3, with the same outer array lengths. The SMS activation group near its end is the same
		// unaccented Vietnamese as in case 1.
		case 0:
			talkwith = "Talk with";
			talk = "Talk";
			talkto = "Talk to";
			
			// 29 entries whose comments count from 1, so comment //n marks index n-1.
			doEndDlgForChar = new String[]{
				   "Kill 10 snails",//1
				   "can jump higher",//2
				   "destroy 2 dummy",//3
				   "just learnt shukiren",//4
				   "find secret skill",//5
				   "learnt underground skill",//6
				   "Kill 20 bees",//7
				   "double damage!",//8
				   "Kill the pig",//9
				   "learnt water run.",//10
				   "pass the river",//11
				   "Just learnt blood hair",//12
				   "Kill 15 yellow bats",//13
				   "Received 5000$",//14
				   "Found Nobunaga.",//15
				   "Kill 20 autochthons",//16
				   "meet Hinata!",//17
				   "help Hinata",//18
				   "20 strike in air",//19
				   "jump level 2",//20
				   "kill 70 demonic flowers",//21
				   "shukiren level 2",//22
				   "Kill 50 scorpions",//23
				   "run faster",//24
				   "Kill 30 red fishs",//25
				   "learnt water-stand",//26
				   "secret in valley",//27
				   "learnt vanish skill",//28
				   "Help Hinata",//29
				
			
			
			};
			
	
			
			// A trailing comma after the last entry is legal in a Java array initialiser and adds
			// no element, so this array has four entries. The same holds for the other
			// initialisers here that end with a comma.
			pauseMenu = new String[]{
					"Use Items",
					"View Map",
					"Save And Exit",
					"Music: On",
					
			};
			//PAINTITEMSCREEN
			paintItemScr = new String[]{
					"Use","Back",
					"USE ITEM",
					"Quantity: ",
					"Select"
				
			};
			
			// Row 0 has six consumable names and row 1 four weapon names, matching realPrice cell
			// for cell. The comma after the last weapon adds no fifth entry.
			bsitemName = new String[][]{
				{"Health Boost","Health Boost","Health Boost",
				"Mana Boost","Health Boost","Health Boost"},
				//Weapon Upgrade
			   {"Bamboo Sword","Water Soul Sword","Fire Horn Sword","Dragon Sword",
			   },
			};
			// Row sizes 6 and 4, matching bsitemName so each price text sits at its item's
			// coordinates.
			realPrice = new String[][]{
				//HP-MP Real Price
					{"50 Small HP","50 Medium HP" ,"30 Big HP","50 Small MP","50 Medium MP","30 Big MP"},
				// Weapon Real Price
				   {"Iron Tanaka","Steel Tanaka","Silver Tanaka","Dragon Tanaka",
				  },
				};
			//PAINTBUY
			paintBuyScr = new String[]{
					"Buy","Back",
					"Money: ",
				
					
			};
			
			//MENU
			mapcmd1 = "Move to";
			//setMessage
			setMessage = new String[]{
					"You can't teleport because you never been here before",//0
					"Haizz, you're in that place!",//1
					"It cost ",//2
					"$. You have ",//3
					"$. Teleport?",//4
					"Teleport",//5
					"You don't have enough money!", //6
					"Opss, bad hurt!, lost some experience points", //7
					"Level up!", //8
					"Buy OK!" //9
			};
			//updatemebuyscreen
			updateBuyScr = new String[]{
					"Current weapon is better!",//0
					"You must reach level ",//1
					" to buy this weapon!",//2
				
			};
			// Complete sentence, not a fragment.
			updateGameScr ="You could come here, if you had learnt Vanish Skill!";
			// Three entries; the comma after the last one adds no fourth.
			addExp = new String[]{
					"level-up",       "Congratulations! Your level ",      "Power: ",
			};
		
			
			
		//CHATFORGIRLS
		 girlChat =  new String[][]{
			{"Come on, Let's go"},//1
			
			{"Huhh, want to go out with me",
				 "Look at you, i just go out with the same level",
				 "Just training, come back when you have enought confidence!"},//2

			{"Go around with me?!","OK"},//3
			
			{"I want to go to Koujin temple, can you go with me!",
				 "If you're scrare ,i will go on my own.Haha!!!"},//4
					
		 };
			
		//npcconversation	
		 npcConversation = new String[][]{
				
				{"What can i do for you?",//1
						"Mr Amakusa want to see you, hurry up .."},
				
				{"Hi, I'm Kagome Kasumi, your Air and Spirit skill teacher",
					"Air skill is the most important kill.. this is required skill",
					"The first lesson is Jumping in the Air. After mastermind that skill you can jump high than ever",
					"Now, I have to check your physical factor",
					"Let's go to the Training Area " ,
					"And kill 10 snails, after that come back here"},//2
				
				{"Hi, are you ready?",
					"Let's go to the miss Kasumi's place to learn your first skill",
					"She standing overthere!",
					"hey..hey..if you have a chance to talk about me,..tell her that i like her...hoho"},//3
				
				{"I'm so old, like a old oak ",
					"Come here, take my last Charka...",
					"Toyotomi,...my love...where are you??"},//4
				
				{"Your level is not good enought...Come back here when you got the jumping air skill"},//5
				{"Learn the Shuriken skill first.."},//6
				
				{"I will give you the Shuriken if you really have the ability",
						                 "Near the Gate, there're 2 scrarecrows.let's destroy its",
						                 "Go!"},//7
				{"What are you waiting for?..Let's go"},//8
				
			    {"You want to learn Secrect Skill?","You have to train day by day",
			     "And you have to have the good Master with good important secret...",
				"Let's go find the important secret for me, the secret of the vanish underground skill.. I think it was stolen by the One-Leg Demon, in the Waterfall area...",
				"Go, ask them with your tanaka one by one !...."},//9
				
				{"Hurry up, she is waiting for you at the Sakura Street","Don't let her down!"},//10
				
				//HINATA QUEST TALK
			
							
				{
					"Can you give me a hand?",
					"Ms Kasumi asked me to pick her sister up at Sakura road.But now I have to go to Principal Room.",
					"I trust you, so help me to go to pick her up at the end of Sakura road",
					"Let's go, i will give you a gift",
						 
				 },//11
					
				{"To become a real Ninja..you must have a strong body, warm heart and pure spirit",
					"Did you know the NIN is meaned Patient",
					"In Patient, you have the Strenght and Heart...",
					"..so to become a real Ninja you must have Heart and Strength...",
					"..but you know what I mean huh??",
					"Jist kill 20 demonic Bees"},//12
				
				{"Have you ever seen the Watamaro river? That's the greeaat river with so many orca and dangerous..",
				"I will help you, but you have to help me that things",
				"In the Bamboo forest, there are have Hozzila ",
				"Kill that monster, bring back here the Diving important secret",
				"Let's go and take good care"},//13
				
				{"Finally, you get it!!",
				"It the other bank of Watamaro river, near the Graveyard, find the Transformer Important Secret..",
				"I will help you to mastermind that secret",
				"A monster is waiting you!",
				"Good luck and let's go."},//14
				
				{"Onda, i researching the medicine to health the wound in 1 minute...",
				"But the materials are so rare and hard to find",
				"If you can, i need 15 wings of yellow bat",
				"You can find them in the sournthern temple..they are very fast..",
				"But i belive in you",
				"Good luck!"},//15
				
				{"Did miss Kasumi tell you about Nobunaga...",
						"Nobunaga did some things wrong...",
						"He has just left the school and jointed with the bad guys",
						"..now he is the sourthern area...in the 3 temples area",
						"Go and find him",
						"Good luck"},//16
				
				{"Hinata is beautiful as her sister Kasumi...do you agree with me?.. ",
						"If you can defeat 20 autochthons, i will show you how to make friend with her...",
						"Be careful, good luck"},//17
				
				{"Your level is better now, i decide to teach you more advance skills",
						"The jumping air level 2",
						"But you have to prove that you mastermind the level 1",
						"Let's jump and do 20 strikes before drop down..",
						"It's not easy..."},//18
				
				{"Shuriken, one is the best weapon of ninja, i will give you this weapon",
						"Show me your ability...",
						"Go to the bamboo forest, kill 70 demonic flowers.",
						"Take care"},//19
				
				{"You are still slow, my son",
						"Slow is useless",
						"Go to Ito cliff, kill 50 scorpions, take those tails for me",
						"I will use this poision and make a fast medicine for you",
						"Be careful! Go with a medic ninja, Hinata is the best option"},//20
				
				{"I don't want to be a talkative guy...You will have a special gift",
						"..if you can kill 30 Red Piranhas.."},//21
				
				{"This is the final skill for a Ninja...the vanish",
						"You have to find the impotant secret from the sourthern valley",
						"it was hidden somewhere..",
						"Go and find it"},//22
				
				{"Nobunaga, Nobunaga again !",
						"He did some thing really bad again",
						"He kidnapted Hinata",
						"Let's go and find Hinata, I think you can find him in Orochi temple",
						"Let's go..."},//23
				
				
		 };
		 
		 
		//IN QUEST NOT COMPLETE YET
		 npcQuestNotEnough = new String[][]{
				{ "Hurry up, go to the Training area and kill 10 snails"},	 //0
				
				{ "Destroy 2 scarecrows near the Gate..Hurry up..."}, 	//1
				
				{       "The one-leg monster in the waterfall area...."},	//2
				
				{"Come back when you have 20 bees" },	//3
				
				{ "The hogzilla is dangerus..but I belive you can defeat it..don't let me down"},	//4
				
				{ "Go to the Graveyard over the riverside...bring back the secret..hurry up"},
				
				{     "Go and kill 15 yellow bats in the sourthern temple area"},
				{     "Go and find Nobunaga, in the sourthern temple",
						"Let's go"},
				{"Defeat 20 autochthons!",
						"I will help you to make friend with Hinata"},
				{    "Your level is better now, i decide to teach you more advance skills,But you have to prove that you mastermind the level 1",
						"Let's jump and do 20 strikes before drop down..",
						"It's not easy..."},
				{    "Go to the Great bamboo forest .Kill 70 red demonic flowers,I will give you the Shuriken level 2" },
				{ "Go to Ito cliff, kill 50 scorpions, take those tails for me" },
				{		"I don't want to be a talkative guy...You will have a special gift",
						"..if you can kill 30 Red Piranhas.."},
				
				{    "To learn vanish skill, let's go to find the important secret of martial arts..",
						"I think that book is the East valley"},
				{"Hurry up!!, Hinata-chan was kidnapted more 3 days"
								}
		
		 };		 
		 
		 
		 //QUEST COMPLETE ROI
	npcCompleteQuest = new String[][]{
				   
				   {"Your strength is good,i will teach your the jumping air skill..",
					   "Just think you are the feather...feel the air on your bloodline",
					   "...Now! try to jump",
				   	"I almost forget, Mr Kibagami want to talk with you.." },
					 
					  {   "Good, this is the Shuriken skill...remenber:",
					   "Press 0 to switch to Shuriken,press again to switch back to tanaka",
				   	"Traning,training,..shuriken is the best weapon in many case",
				   	"Mr Noda want to talk with you...."},
					   
					   {  "Well done, that's what i need",
					   "Listen: you only can vanish underground if you stand in the ground",
					   "Press 8",
				   	"Let's go and train",
				   	"Mr Amakusa want to talk with you, let's go and talk with him"},
					   
					 {"Good, Let' I do some magic for you",
					   "Toyota, intel, microsoft , facebook,....",
					   "Do you feel the strength inside your body",
				   	"Be careful with your strength.." },
					   
					  {  "Yes,This is what I want",
					   "You can dive now..you can hide under the water...",
					   "...",
				   	"Mr Kibagami want to talk with you!, go to find him"},
					   
					{    "You made it, that's great",
					   "I will help you to call you ancient strenght: Blood Hair",
					   "Whenever you need, press 7 to transform",
				   	"It's useful but it make you tire quickly"},
					   
					   {"Thank you very much..here for you, 5000$",
					   "You can buy item MP or HP",
					   "opss.i forgot..our School in trouble",
				   	"Come back your class ASAP and talk with your teacher"},
					   
					   {"He escaped??",
					   "Gruuuuu",
				   	"He is no longer is my pupil"},
					   
					   
					{   "I know you can do it",
					   "Hihi, Kasumi agrees for you to make friend with her sister",
				   	"Try to talk to her"},	   
					   
					{  "Good",
					   "I proud of you",
				   	"Let's talk with Mr Kibagami, he will teach you some new skills"},
					   
					{    "Good.This is Shurken level 2",
					   "The power of this Suriken is stronger the old one",
				   	"Let's try"},
					   
					 {    "Well done...i give it to you",
					   "It can increase you speed when you run",
				   	"Try!!"  },
					   
					{  "Good. Now you can run in the water" ,
				   	"Let's go to train" },
					   
					{  "Oh, you did it",
					   "Now you can use it",
					   "Press 9 to vanish...",
				   	"You will lost MP alot.."},
					   
					   {  "All of you are safe and sound, that's good!!!",
					   "The past is the past....",
				   	"OK , let's take the breath, charge your cell phone..hehe.. Congratulations...you're Chunin nomore..now you're Genin"}
			   
			};
		//QUEST TEACHER GUARD
			npcGuard = new String[][]{
				
				{"..."},
				
				{ "This is the Training area, just go ahead, i'm here to take care for you in case you have trouble",
			   		 "Sometimes, training with that Scarecrows is the best way to improve the attack skill"},
				
				{ "This waterfall is so dangerus, be careful", 
			   		 "Just come back , i can't help you"},
				
			  {	"In that forest, there are many evil bat, posion spider and the wanted assasin....",
				  "Whoever you are.. just come back",
				  "But some lucky guys can get throught that place by using the motorbike..",
				  "If you have enought confidence and lucky...just try..hehe",
			  	"Good luck, son"},
				
			};
			
			// NPCmateConversation 			 			 
			 loadMate = new String[][]{
				{
					"Hi, who are you? I never see you before",
							 "Be careful, teachers of this School are talent but hard.. ",
							 "Mr Kibagami is the hardest one..."
				},
						
						{//KOTETSU	
							 "I'm Kotetu, the Sword Monitor",
				   	"Tanaka is the best weapon , do you agree with me!?",
				   	"The training area is on the left side. Let's training and training.."
						},
						
						{
							"This guy is the fake assasin..",
						 "I'm the real ninja ..hhooho!"
						},

					{//Nobunaga
				   	"What's up.. I'm Nobunaga, who the heck are you?",
			   		"Look at the Principal old man!, he have the Sake..so delicious",
			   		"I just want to drink wine...that's ok..now get out off my sight",
			   		"Hey..did you see my Husky dog!"
					},
						
					{
						 "Hello, You're so sad!?",
					   	"Do you feel boring when we just around the School yard all day?",
					   	"Go to the Right side, you will see the small village, go to this place, just for fun"
						
						},

					{
				   	"Heh, farmer boy, do you have money,..give it to me",
			   		"Get out off my way,.."
						
						},

			     {
					"Hi,so you're new comer",
						"Look at the principal, he used to be a great assasin ninja",
						"Now, he is the great Hokage and great Teacher",
				   	"Just training, training and training"
			     },
	   
					{
				   	"Don't ask so much...",
			   		"I'm a assasin......",
			   		".....get out of my way"
						
						},

					{
						"You can jump to this bridge if you have the jumping skill from miss Kasumi.."
					},
					
					{
						"I'm a handsome ninja...",
						"hehe"
					},
					
					 {
						 "Hum..so you has learned the jumping skill",
					   	"Do you see my Husky dog"
					},
					
					{
						"Overthere is the big waterfall","It's not belong to our school, it have a lot of monster..",
								"Do not enter that place...Hrmm"
					},
					{
						"Do you see that bike ?",
				   	"Only have the lissence of Mr Amakusa so you can ride that bike"
						
						},
					{
						"Hey boorish boy, where do you go?"
					},

					{
						"Ninja, Speed, Power, Balance,...,..humm"
					},

					{
						"Did you see Viva - my husky dog"
						},
					{
						"You can jump to this bridge if you have the jumping skill from miss Kasumi.."
						},

					{
						"Did you realize that every body here are talent...",
						"Try your best.. dude"},
					{
						"Sakura Forest has so many interest things ",
						"Just go to there anh find out by yourself"},
						{
							"Don't ask so much",
							"I'm the assasin.....",
							"!@#$%^%$"},
						{
							"You go.. I will follow!!"},
					
					{"Congratulations...Hiroya!"},
					};
			 
		
			//returnBusy npcs
		
			npcBusy = new String[][]{
				{  "I'm busy now,...go away"},//0
				
				{ "To be come the Ninja...that's not easy "},//1
				{ "Training...training and training,.....Training..more training.."},//2
				{"Miss Kasumi is beautiful, her beautiful is true...yeahhh?!"},//3
			 {"Do you know...ah..ah...what we talking about?!"},//4
			 {
				   	"I have nothing more... ",
			   		"Just training and experience"
			 },//5
			 {
				   	"Keep an eyes to Hinata-chan..",
			   		"She's not a normal girl"
			 },//6
			 {
			   		"Wherever you go.., just remeber what we taucht you"
			 },//7
			 {
				  	"I have nothing more for you to learn!",
			   		"Just training and training"
			 },//8
			 {    "Ah..hu..uhhh..so you want to learn more skill..",
					   "..let me research more..",
					  	"..just exercite those skills.."	 },//9
	
			};
			
			 // 33 labels at indices 0 to 32, as the comments mark. Repeats such as "Office" at 5
			 // and 7, or "School /" at 16 and 27, mean a lookup must use the index.
			 loadInstruction = new String[]{
						 "Wind",//0
						 "Miss Kasumi",//1
						 "Earth", //2
						 "Mr Amakusa",//3
						 "Training",//4
						 "Office",//5
						 "Principal",//6
						 "Office",//7
						 "Fire",//8
						 "Mr Kibagami",//9
						 "Magic",//10
						 "Mr Noda",//11
						 "Domitory",//12
						 "* Training Area", //13
						 "Gate /", //14
						 "Sell HP-MP",//15					
						 "School /", //16
						 "* Waterfall",//17
						 "* Gate",//18
						 "Shuriken School",//19					
						 "Exit /",//20
						 "Buy Item by Cash",//21
						 "Sakura Road /",//22
						 "* Village",//23
						 "Bamboo Forest /",//24
						 "* Sakura Road",//25
						 "Field", //26
						 "School /", //27
						 "Field /", //28
						 "* Waterfall",//29
						 "Field /", //30
						 "Watamoro River /",		//31
						 "Shuriken School", //32
						 };

			// Five captions, in the same order as the Vietnamese block.
			csTexts = new String[]{
			"Ninja School Shuriken, Autunm 1887",
			"Next 2 days , at bamboo forest...",
			"Introduction: Tap fire button to attack",
			"6 months ago, at Shuriken School...",
			"Next 3 days, at Shuriken School...",
			};
			
			// Credit text for the about screen; the Vietnamese branch assigns its own value.
			about = "by Example Studio";
			// Six labels, identical to the ones the Vietnamese branch assigns.
			keyPressed = new String[]{
					"Learned All Skill",
					"Unlimit HP MP",
					"Unlimit Damage",
					"Money+=50000",
					"Type anything:",
					"Unlock all map!"
			};
			// 19 area names, indices 0 to 18 as the comments show.
			mapName = new String[]{
						 "Shuriken School",//0
						 "Training Area", //1
						 "Kenshin Village", //2
						 "Sakura Forest",//3
						 "Ura the Bamboo forest",		//4
						 "Kitajima Waterfall", //5
						 "Mishima Field",		//6
						 "Watamaro River", //7
						 "Izuko Graveyard",//8
						 "Kojin Temple", //9
						 "Kamo Temple",//10
						 "Yazaka Temple",//11
						 "Kouji Jungle", //12
						 "Hakata Forest",//13
						 "Ito Cliff",		//14
						 "Taira Valley",		//15
						 "Sanzu Village",//16
						 "Orochi Main gate",		//17
						 "Orochi Temple",		//18
			};
			// A complete sentence; the Vietnamese branch assigns its own text.
			npcLVNotEnough = "Train more, then meet me later!";
			// One entry, read at index 0.
			npcBusyAnotherQuest = new String[]{"Just complete your mission, after that come back here"};
			// 20 names, two per line, so the entry at the start of line k is index 2k, counting
			// lines from 0.
			MOB_NAME = new String[]{
					"One-eyed Monster", "Snail",
					"Demonic Bat", "One-leged Demon",
					"Green Frog", "Spider",
					"Hornet", "Dummy",
					"Piranha", "Kami Ninja",
					"Red Piranha", "One-eyed Ghost",
					"Dersert Centipede", "Yellow Bat",
					"Rat", "Autochthon",
					"Fired Bee", "Scorpion",
					"Demonic Flower", "Red Demonic Flower"
			};
			// Shown when no saved data exists.
			NODATA = "No saved data !!!";
			// Seven main options and five control options; the Vietnamese branch keeps the same
			// counts and ": " endings.
			OPTION_LIST = new String[][] {
				{//MAIN OPTION
							"Music: ",
							"Sound: ",
							"Vibration: ",
							"Language: ",
							"Auto-save (after 5 levels): ",
							"Fast mode: ",
							"Back"
							},
				{//SUB OPTION - CONTROL
							"SELECT/FIRE: ",
							"PUT DYNAMITE: ",
							"PUT MINE: ",
							"AUTO SHOOT: ",
							"BACK"
							}
			};
			// From here the branch fills the single-string labels used by menus and screens.
			TIEPTUC = "Continue";
			LEVEL = "Level ";
			HELP = "Help";
			ABOUT = "About";
			INFORMATION = "Information";
			// 69 cutscene rows, aligned by index with the Vietnamese block. Rows 18 to 53
			// alternate between question and answer. For example, row 20 asks how to attack and
			// row 21 answers with key 5. Inserting a row shifts every later index and breaks the
			// pairing.
			CSDLG = new String[][]{
					{"Finally!Bamboo forest!", "Today i have to knock out that Monster!",
						"It must be around here!"},
					{"Get out off my way ! You, little imp "},
					{"Here you are ! Ready to die !"},
					{"My disciple, For so hard and long training time..",
						"Now the time to show me what you can do, to prove your ninja skill!",
						"In the bamboo forest..",
						"The Hogzilla, the monster that is killing people",
						"So, you guy know what to do, right?",
						"Now the time",
						"Let's go, Take care !! my disciples"},
					{"Go to die!!!, hahaha"},
					{"Welcome to my Ninja School : Shuriken",
						"I'm Okamesama, the principal , the Hokage",
						"In my school we will train you to become to the professional ninjas",
						"Your senior master is Mr Amakusa",
						"Let's come to see him and take the first lesson",
						"For details, just ask your schoolfellow",
						"Welcome and try your best"},
					{"Yes sir!"},
					{"This is Sakura Road", "Where the heck that girl!?"},
					{"Hello! Are you Kasumi's sister ?",
						"Mr Amakusa is busy so he want me to pick you up",
						" Follow me, we go to school together"},
					{"Weldone, Hinata is here now!",
						"I have nothing available for you..",
						"Here is the motor lisence for you. From now you can use any motor you want",
						"Remember:safe on road and wearing the helmet!"},
					{"The Orca of Waramato river, the legend Monster!!",
						"I will stay here untill that monster be killed !"},
					{"Go to die, haha !",
						"From now this river become peace and beautiful again",
						"I have to move quickly"},
					{"Haha, finally you're here, hhaha, That's good",
						"Forget that School and your useless teacher, just go with me you will have everything",
						"Or you will die !!...hahahahaa"},
					{"Forget it, You, the betrayer !!"},
					{"Hum,..you're better than i thought, i will never forget this day",
						"See you soon, and you will regret"},
					{"Here we are , again", "I give you the last chance, with me or die!!"},
					{"Haha.The betrayer, i will show you the power of the true ninja!!"},
					{"Finally, you expiate your sin! "},
					{"My disciples, let's me know how to move!"},
					{"touch for moving"},
					{"How to attack? Kunio!!"},
					{" Key 5 or the middle key"},
					{"How to talk with your classmate or your teacher?, Lee"},
					{"Go to near the one that you want to talk and click Talk"},
					{"How to know where you are? Katashi"},
					{"Chose Menu/Map"},
					{"Nobunaga, What you will do when your HP or MP empty"},
					{"Chose Menu/Use item"},
					{"Ok,so in case you have nomore HP/MP ? Terumi"},
					{"Buy it from the seller, in Domitory"},
					{"That's right. So, how to move form this area to another area?"},
					{"Open the Map, choose the area you want to go "},
					{"Yes, how to throw Shuriken?, Ryuu"},
					{"Touch Change to switch Shuriken mode", "Touch Change again to come back Tanaka mode"},
					{"Ok, How to jump hight?"},
					{"Learn that skill from teacher Kasumi,Press Up arrow many times "},
					{"Uhm...how to vanish under ground"},
					{"Learn that skill from teacher Noda,Press and hold Down arrow "},
					{"When will we can ride the motor cycle?"},
					{"Mr Amakusa have the liscense for those motor",
						"Help him and after that he will give you the liscense"},
					{"How can run on the water? huh? Kotetu"},
					{"Learn that skill from Mr Noda!"},
					{"How to use your optimic chakra?"},
					{" Touch Chakra after learn that skill from Mr Kibagami"},
					{"How to vanish!"},
					{" Touch Vanish after learn that skill form Mr Noda"},
					{"Good. Tell me who develop this game?"},
					{"We don't know."},
					{"Why"},
					{"......"},
					{"Hmm, where can we find more games?"},
					{"internet"},
					{" OK, Fall out!!!"},
					{"Good bye! Master"},
					{"Thanks! you're so nice. See you later",
						"Opss i almost forgot Ayume ask me to see her now",
						"I hate to go now"},
					{"Hinata, are you alright?"},
					{"I'm OK, so how about you?!"},
					{"I'm OK ! Nobunaga must be around here, he can't run so far, we will find him soon",
						"Let's come back school"},
					{"Nobunaga, do you know your fall"},
					{" ......yes..i know...."},
					{" According to the school rule.You must get out off here.",
						"Never come back here again.."},
					{"......"},
					{"..Teacher..",
						"Nobunaga is the best people of our school.....",
						"He did the wrong things because the bad guys's instigation",
						"..This is the first time he did ......please forgive him..."},
					{"......"},
					{" Please! Forgive him"},
					{"ok..ok..",
						"Nobunaga.. I forgive you this time... but this is your last chance!",
						"To become a Ninja, you have to improve your Body, Heart and Skills",
						"Do all things your best",
						"there are no others way",
						"NIN have Heart and Sword, if Heart is not strong and balance , Sword will be useless",
						"You, pupil, look Nobunaga",
						"...",
						"But I see in you, in your Heart, I believe in you..",
						"Remember you are the son of the Legency Ninja",
						"Don't make me down.."},
					{"Thank you, master!"},
					{"By the way, I want to warning you about the next hard examination...",
						"Next 2 months will be the Genin Examination... training, do you best!",
						"It’s just the beginning"},
					{"Yes, master!"}
			};
			// Prefixes end with a space so a trailing value stays separated; GAME_COMLETED ends
			// with a colon instead.
			NEXT_LEVEL = "Next level starts in ";
			STARTING_MAP = "Game will begin in ";
			ENEMY_COMING = "Enemy is coming";
			PLAY_TIME = "Play time ";
			GAME_COMLETED = "Game completed :";
			PRESS_ANY_KEY = "PRESS ANY KEY";
			// Answer labels for the confirmation prompts below.
			YES = "YES";
			NO = "NO";
			// Prompts are upper case in this branch and mixed case in the Vietnamese one.
			CONFIRM_MM = "DO YOU WANT TO GO BACK TO MAIN MENU?";
			// The embedded newline splits the prompt into a question and a warning line.
			CONFIRM_NEW_GAME = "DO YOU WANT TO START NEW GAME ?\nALL SAVED DATA WILL BE LOST";
			CONFIRM_SOUND = "Do you want sound?";
			CONFIRM_IMAGE = "Image quality?";
			CONFIRM_IMAGE_H = "High";
			CONFIRM_IMAGE_L = "Low";
			CONFIRM_EXIT = "DO YOU WANT TO EXIT ?";
			CONFIRM_SAVE = "DO YOU WANT TO SAVE GAME ?";
			CONFIRM_RESTART = "DO YOU WANT TO RESTART CURRENT GAME?";
			CONFIRM_NEXTLEVEL = "DO YOU WANT TO START NEXT LEVEL?";
			LOSE = "YOU ARE DEFEATED";
			WIN = "YOU ARE VICTORIOUS !!!";
			// Six main menu entries in order; the Vietnamese block keeps the same order, so a
			// selection index means the same action in either language.
			MENU_TEXT[MENU_MM] = new String[]{
			"New game",
			"Continue",
			"Introduction",
			"Language",
			"About",
			"Exit"
			};	
			// Three level names, then a back entry at index 3.
			MENU_TEXT[MENU_SELECT_LEVEL] = new String[]{
					"X-Zone",
					"Plan B",
					"Death Island",
					"Back"
			};	
			// Six in-game menu entries, in the same order as the Vietnamese block.
			MENU_TEXT[MENU_IGM] = new String[]{
					"Resume",
					"Restart level",
					"Options",
					"Help",
					"Main menu",
					"Exit game"
			};
			// Short button and state labels; ON and OFF are the words paired with on/off settings.
			NEXT = "NEXT";
			BACK = "BACK";
			MENU = "MENU";
			UNDO = "UNDO";
			ON = "ON";
			OFF = "OFF";
			OK = "OK";
			CANCEL = "CANCEL";
			CLEAR = "CLEAR";
			SCORE = "SCORE";
			SAVE_COMPLETE = "SAVE COMPLETE";
			// Two help rows, story then controls, each a single string with newlines between its
			// lines.
			HELP_CONTENT = new String[][]{
					{
								"Bảo vệ cứ điểm\n3rd World war is happening in years 2020.\nYou must protect your country by killing all the enemies."
					},{
								"How to play\nUse D-PAD to move cursor, use SELECT to build your own tower, use 0 to enable FAST MODE."
					}
			};
			// Prefix ending in a space.
			NAME = "Your name is : ";
			// Nine entries, including the empty string at index 4; identical to the Vietnamese
			// branch.
			WELCOME = new String[]{
				"1. Free Trial",
				"2. Buy",
				"3. Exit",
				"Your trial has expired.",
				"",
				"1. Buy",
				"2. Exit",
				"OK",
				"Exit",
			};
			// Three lines; the middle one ends mid-sentence and continues on the third.
			SMSFAIL = new String[]{
				"Khong the gui SMS",
				"Xin hay thu lai. Vao",
				"de biet them thong tin.",
			};
			// Prompt and clear label, identical to the Vietnamese branch.
			STARTGAME = new String[]{
				"Nhap ma kich hoat:",
				"Xoa",
			};
			// Four lines of one message, split for display.
			SMSOK = new String[]{
				"Da gui tin kich hoat.",
				"Xin thoat game va",
				"cho giay lat. Ban se",
				"nhan duoc ma kich hoat.",
			};
			// Two lines of one progress message.
			WAIT = new String[]{
				"Dang gui tin",
				"kich hoat...",
			};
			// The message lines are English here, while the two answer labels are the same
			// Vietnamese words the Vietnamese branch uses.
			SMSNOTIFY = new String[]{
				"Your trial has expired.",
				"Buy full version?",
				"Có",
				"Không",
			};
			// Ends the English block. Without it, control would fall through into case 1 and
			// overwrite every field with Vietnamese text.
			break;
		// Vietnamese branch, the one selected by lang's starting value. Besides everything case 0
		// assigns, it also writes ABOUT_TEXT and MENU_TEXT[MENU_OPTION].
		case 1:
			talk = "Giao tiếp";
			talkwith = "Trò chuyện";
			talkto = "Nói chuyện";
			//doendlgforchar
			doEndDlgForChar = new String[]{
				   "NV: Giết 10 ốc sên",//1
				   "đã học phép khinh công",//2
				   "NV: đánh ngã 2 bù nhìn",//3
				   "đã học ném phi tiêu",//4
				   "NV: Tìm bí kíp",//5
				   "đã học thuật độn thổ",//6
				   "NV: giết 20 con ong",//7
				   "sức công nhân đôi!",//8
				   "NV: giết heo rừng",//9
				   "đã học chạy nước.",//10
				   "NV: vượt sông",//11
				   "đã học biến hình.",//12
				   "NV: giết 15 dơi vàng",//13
				   "Nhận được tiền 5000$",//14
				   "NV: tìm đánh Nobunaga",//15
				   "NV: giết 20 thổ dân",//16
				   "đến gặp cô bé!",//17
				   "NV: dẫn cô bé đi chơi",//18
				   "NV: 20 hit trên không",//19
				   "Học khinh công cấp 2",//20
				   "NV: đánh 70 quỷ hoa đỏ",//21
				   "đã học phi tiêu cấp 2",//22
				   "NV: Giết 50 bò cạp",//23
				   "đã có thể chạy nhanh",//24
				   "NV: Giết 30 cá đỏ",//25
				   "đã có thể đứng nước",//26
				   "NV: tìm bí kíp",//27
				   "đã có thể ẩn thân",//28
				   "NV: cứu Hinata",//29
				   
			
			
			};
			
			// Four entries, as in the English block.
			pauseMenu = new String[]{
					"Sử dụng Item",
					"Xem bản đồ",
					"Lưu và thoát",
					"Nhạc : Bật",
			};
			//PAINTITEMSCREEN
			paintItemScr = new String[]{
					"Sử dụng","Quay lại",
					"Sử dụng Item",
					"Số lượng: ",
					"Chọn"
			};
		
			// Six consumables and four weapons, matching realPrice below.
			bsitemName = new String[][]{
				{"Bình HP nhỏ","Bình HP vừa","Bình HP to",
				"Bình MP nhỏ","Bình MP vừa","Bình MP to"},
				//Weapon Upgrade
			   {"Kiếm tre","Thủy linh kiếm","Hỏa giác kiếm",
				"Long giao kiếm"},
			};
			// Row sizes 6 and 4, matching bsitemName. The text of each cell is independent, so two
			// cells can hold the same price text.
			realPrice = new String[][]{
					// HP-MP Real Price
					{"2000vnđ / 50 bình","3000vnđ / 50 bình" ,"3000vnđ / 30 bình",
					"2000vnđ / 50 bình","2000vnđ / 30 bình","3000vnđ / 50 bình"},
					// Weapon Real Price
					   {"2000vnđ","3000vnđ","3000vnđ",
					"5000vnđ"},	
					};
			//PAINTBUY
			paintBuyScr = new String[]{
					"Mua","Quay lại",
					"Tiền: ",
			};	
			//mobName
			MOB_NAME = new String[]{
					"Ma một mắt", "ốc sên",
					"Dơi quỷ", "Quỷ một chân",
					"Cóc xanh", "Nhện", 
					"Ong bò vẽ", "Bù nhìn rơm",
					"Cá cọp", "Ninja gió",
					"Cá cọp đỏ", "Ma một mắt",
					"Rết sa mạc", "Dơi vàng",
					"Chuột", "Thổ dân", 
					"Ong đỏ", "Bò cạp",
					"Quỷ hoa", "Quỷ tử hoa"
			};
			
			// 19 names; the comma after the last adds no entry.
			mapName = new String[]{
						 "Trường Shuriken",//0
						 "Khu luyện tập", //1
						 "Làng Kenshin", //2
						 "Rừng đào Sakura",//3
						 "Rừng trúc Ura",		//4
						 "Thác Kitajima", //5
						 "Cánh đồng Mishima",		//6
						 "Sông Watamaro", //7
						 "Nghĩa địa Izuko",//8
						 "Miếu Kojin", //9
						 "Miếu Kamo",//10
						 "Miếu Yazaka",//11
						 "Rừng gỗ Kouji", //12
						 "Rừng chông Hakata",//13
						 "Vách đá Ito",		//14
						 "Thung lũng Taira",		//15
						 "Thôn Sanzu",//16
						 "Lối vào Orochi",		//17
						 "Ngôi đền Orochi",		//18
						 
			};
			
		
			
		//MENU
			mapcmd1 = "đi đến";
			//setMessage
			setMessage = new String[]{
					"Không thể chuyển. Vì bạn chưa từng đi bộ đến đây!",//0
					"Không cần phải chuyển vì bạn đang ở vị trí này!",//1
					"Chuyển đến đây phải trả ",//2
					"$. Bạn có ",//3
					"$. Chuyển?",//4
					"Chuyển",//5
					"Bạn không có đủ tiền!",//6
					"Bạn đã bị trọng thương! Mất một số điểm kinh nghiệm!", //7
					"Level up!", //8
					"Buy OK!" //9
			};
			//updatemebuyscreen
			updateBuyScr = new String[]{
					"Không cần thiết phải mua vũ khí này vì vũ khí đang sử dụng mạnh hơn!",//0
					"Bạn phải đạt cấp độ ",//1
					" mới có thể mua vũ khí này!"//2
			};
			// Complete sentence, not a fragment.
			updateGameScr ="Khu vực phía trước rất nguy hiểm! Chỉ những người có thể ẩn thân có thể vào!";
			
			// Same three-entry layout as the English block, with the two prefixes ending in a
			// space.
			addExp = new String[]{"level-up",       "Chúc mừng bạn đạt được cấp ",      "Sức đánh: "};
			
			// Text du vao - SMS activation
			WELCOME = new String[]{
				"1. Free Trial",
				"2. Buy",
				"3. Exit",
				"Your trial has expired.",
				"",
				"1. Buy",
				"2. Exit",
				"OK",
				"Exit",
			};
			// Same two entries as the English block.
			STARTGAME = new String[]{
				"Nhap ma kich hoat:",
				"Xoa",
			};
			SMSOK = new String[]{
				"Da gui tin kich hoat.",
				"Xin thoat game va",
				"cho giay lat. Ban se",
				"nhan duoc ma kich hoat.",
			};
			WAIT = new String[]{
				"Dang gui tin",
				"kich hoat...",
			};
			SMSFAIL = new String[]{
				"Khong the gui SMS",
				"Xin hay thu lai. Vao",
				"de biet them thong tin.",
			};
			SMSNOTIFY = new String[]{
				"Bạn đã hết lượt chơi miễn phí.",//SMS
				"Bạn có muốn mua các màn chơi còn lại?",
				"Có",
				"Không",
			};
		 // 33 labels at the same positions as the English list, although these carry no index
		 // comments. For example, index 13 is the training area marker in both languages.
		 loadInstruction = new String[]{
			   		 "Bộ môn Khí",
			   		 "Cô Kasumi",
			   		 "Phòng chủ nhiệm",
			   		 "Thầy Amakusa",
			   		 "Phòng",
			   		 "luyện tập",
			   		 "Phòng",
			   		 "đào tạo",
			   		 "Fire",
			   		 "Thầy Kibagami",
			   		 "Hiệu trưởng",
			   		 "Thầy Noda",
			   		 "Kí túc xá",
			   		 "* Khu tập luyện",
			   		 "Cổng /",
			   		 "Bán HP-MP",
			   		 "Trường /",				
			   		 "* Thác nước",
			   		 "* Lối vào",
			   		 "Trường Shuriken",					
			   		 "Lối ra /",
			   		 "Mua đồ tiền thật",
			   		 "đường hoa đào /",
			   		 "* Ngôi làng",
			   		 "Rừng trúc /",
			   		 "* Vườn đào",
			   		 "Rừng tối",
			   		 "Trường /",
			   		 "Rừng tối /",
			   		 "* Thác nước",
			   		 "Rừng tối /",
			   		 "Sông Watamoro /",
			   		 "Trường Shuriken"
						 };
        
			
			//npcconversation	
		
			npcConversation= new String[][]{
					{"Con lại tìm ta có chuyện gì?", //0
							 "Thầy chủ nhiệm Con là Amakusa, mau đến gặp thầy để nhận bài tập."
					   },
						  
					{"Chào cậu bé, ta là Kagome Kasumi, giảng viên cao cấp bộ môn Khí.", //1
							"Khí là môn đầu tiên bất kỳ học sinh nào cũng phải học khi bước vào đây.", 
							"Bài học đâu tiên là kỹ năng khinh công. Sau khi học xong con sẽ phi thân cao hơn  gấp đôi bình thường.",
							"Bây giờ ta phải kiểm tra sơ bộ con. Hãy chạy thẳng về tay trái đến khu luyện tập.",
							"đến đó giết đủ 10 con ốc sên đá, sau đó quay lại đây!"
							 },
							 
					{"Chào con, con đã sẵn sàng luyện tập rồi chứ?", //2
							"Hãy đến gặp cô Kasumi để học môn đầu tiên.",
							"Cô ấy đứng đằng kia, chúc con học tốt nhé!",
							"à, nếu cô ấy có hỏi gì về ta, hãy nói tốt về ta nhé, ta sẽ thưởng."
					  },
					 
					{"Ta già cả rồi, tựa như chiếc lá khô..",//3
							"Lại đây, ta sẽ truyền hết võ công cho con...",
							"Toyotomi,...tình yêu của ta,....em ở nơi nào"
					 },
					{"Trình độ nhà ngươi còn quá thấp. Hãy quay lại đây khi đã học xong khinh công."},//4
					{"Ngươi còn chưa dùng shuriken thì làm sao học phép thuật được."},//5
					
					{"Ta sẽ dạy ngươi dùng shuriken nếu ngươi có đủ khả năng.",
							 "Gần cổng trường có vài cái bù nhìn rơm, hãy đánh gãy 2 cái.",
							 "Nhanh lên, hãy chứng tỏ sức mạnh của mình đi."},//6
					 {"Ngươi còn không mau đi đi!"
					 },//7
					 
					 {"Ngươi muốn học thuật ư?",
							 "Không như những môn khác, thuật đòi hỏi ngươi phải luyện tập hàng ngày..",
							"Hơn thế nữa, ngươi phải học theo những quyển bí kíp.",
						 "Ta sẽ dạy cho ngươi môn độn thổ, nếu ngươi có thể tìm được 1 quyển bí kíp từ bọn quỷ một chân",
						 "Bọn chúng thường xuất hiện ở thác nước, bên kia khu luyện tập.",
						 "Đi đi, hãy kiên nhẫn với từng tên , ngươi sẽ tìm thấy thôi!"},//8
					{"Nhanh lên con, cô bé ấy đang đứng chờ ở đường hoa đào đấy!",//9
							"Nếu chậm, cô Kasumi sẽ buồn lắm đó!"
					},
					//HINATA QUEST TALK
					{"Con có thể giúp ta một chuyện được không?",//10
							"Cô Kasumi có nhờ ta đón giúp cô em gái. Nhưng đúng vào lúc ta phải họp cùng thầy hiệu trưởng.",
							"Ta rất tin tưởng ở con, con hãy đến đầu đường hoa đào, đón cô ấy nhé!",
					"Nhanh lên, ta sẽ thưởng cho con nếu con làm tốt."},
					{"Để trở thành 1 ninja giỏi ngươi phải có thể lực tốt.",//11
							"Ngươi có biết chữ Nin là Nhẫn không!",
							"Trong Nhẫn thì có Lực và Tâm..",
							"..để trở thành ninja thực thụ thì ngươi phải có Tâm và Lực",
							"....mà ta nói, ngươi có hiểu gì không.",
							"Hãy giết 20 con ong, rồi quay về gặp ta. Lúc đó ta sẽ giúp ngươi."},
					{"Ngươi đã bao giờ vượt sông Watamoro chưa? Đó là một con sông rộng và hung dữ với thuỷ quái và sóng to.",//12
						 "Ta sẽ giúp ngươi 1 cách vượt sông rất dễ dàng, nhưng ngươi phải làm một việc...",
						 "Trong khu rừng trúc, có 1 con heo rừng thành tinh rất hung hăng..",
						 "Hãy giết nó, mang về đây 1 quyển bí kíp nói về thuật lặn nước, ta sẽ hướng dẫn ngươi luyện.",
						"Đi đi, và hãy cẩn thận tính mạng nhà ngươi."},
					{"Ngươi đã học được kỹ năng chạy nước rồi!",//13
							"Nếu ngươi có thể qua bên kia con sông,đến khu nghĩa địa, nhặt quyển bí kíp Ninja biến hình..",
						"..ta sẽ truyền thụ kỹ năng biến hình cho ngươi.",
						 "Hãy nhớ ngươi phải đối đầu với một con quái vật to lớn bên kia sông đấy!",
						 "Đi đi, chúc ngươi may mắn."},
					{"Con biết, ta đang nghiên cứu làm ra 1 thứ thuốc, để chữa trị vết thương...",//14
						"Tuy nhiên ta thiếu 1 loại nguyên liệu rất khó kiếm.",
						"Nếu con có thể tìm giúp ta 15 cánh dơi vàng, ta sẽ có đền đáp xứng đáng.",
						"Bọn dơi vàng có mặt ở những ngôi đền phía nam. Bọn chúng rất nhanh.",
						"Tuy thế, ta vẫn tin con có thể mang về cho ta.",
						 "Chúc con may mắn!"
						},
					{"Cô Kasumi nói cho con nghe rồi à...",//15
						"Nói ra thật đáng buồn, cũng như bao trường khác, trường ta luôn có những học sinh cá biệt...",
						 "Nobunaga là một trong số đó, nó đã bỏ trường thành lập băng nhóm...",
						 "Hiện đang tụ tập quậy phá ở 3 ngôi miếu phía nam trường...",
						 "Con là một học sinh tốt, hãy đi tìm bọn chúng bắt về cho ta.",
						 "Làm đi, rồi báo cáo kết quả với ta nhé!"
					},
					
					{"Cô bé em gái cô Kasumi cũng xinh, y như cô ấy vậy, con có thấy thế không!",//16
							 "Nếu con có thể vào khu rừng gỗ, đánh gục 20 tên Quỷ khố, ta sẽ mai mối cho, haha!",
						 "Nhưng hãy cẩn thận, bọn quái vật trong khu rừng ấy rất đông và mạnh đấy!"
					},
					{"Hiện tại khả năng con đã rất khá rồi, ta quyết định dạy những kỹ năng cấp cao cho con.",//17
							"Đầu tiên là khinh công cấp 2.",
						 "Tuy nhiên, con phải chứng tỏ đã thành thạo khinh công cấp 1 trước...",
						 "Hãy nhảy lên không tung, đánh được 20 đòn trước khi chạm đất!",
						 "Không dễ phải không..."
						},
					{"Shuriken , một trong những vũ khí cơ bản của Ninja, ta sẽ truyền cho ngươi bộ ám khí mới này",//18
						"Vẫn như các lần trước, ngươi phải cho ta thấy đã đủ sức học...",
						 "Đến khu rừng chông tre. Nhổ gốc 70 con quỷ hoa đỏ rồi về đây, ta sẽ dạy cho.",
						 "Cẩn thận tính mạng ngươi đấy."
						},
					
{"Mấy hôm nay ta nhận thấy con chạy còn rất chậm..",//19
						"Một ninja chậm chạp như con không thể làm việc lớn được.",
						 "Hãy đến vách đá Ito, mang về cho ta 50 đuôi bò cạp..",
						 "Ta sẽ dùng độc của chúng, điều chế cho con 1 loại thuốc tăng lực...",
						 "Cẩn thận nọc độc bọn chúng nhé! Hãy dẫn cô bé Hinata đi, nó sẽ giúp con nhiều đấy."
						},
					{"Ta không muốn nói nhiều. Một phần thưởng đặt biệt cho ngươi..",//20
							"..nếu ngươi có thể giết được 30 con cá đỏ!"},
					{"Đây là kỹ năng cuối cùng của một ninja... kỹ thuật ẩn thân",//21
						 "Kỹ năng này muốn học cũng không khó, tại một thung lũng phía nam..",
						"có một quyển bí kíp được giấu từ ngàn năm nay.",
						 "Hãy tìm về, ta sẽ giúp con có được kỹ năng lợi hại này."
					},
					{"Con còn nhớ tên phản đồ Nobunaga lần trước không!",//22
							"Sau khi bị con đánh, hắn đã bỏ chạy đến ngôi miếu phía đông bắc.",
						 "Nó vừa bắt mất cô bé Hinata đi rồi.",
						 "Ta đã sai tất cả đệ tử đi tìm nó, cứu cô bé về!",
					     "Con cũng phải thế nhé! Cô bé ấy đang chờ con đấy!"
					},
					};
			
			// 15 rows; the index comments skip row 12, which is the two-line piranha reminder.
			npcQuestNotEnough = new String[][]{{"Nhanh lên, hãy sang khu luyện tập và giết 10 con ốc sên."},//0
					{"Hãy đánh sập 2 bù nhìn rơm gần cổng trường. Nhanh lên!"},//1
					{"Bọn quỷ một chân có mặt ở thác nước, bên kia khu luyện tập, mau giết chúng để tìm quyển bí kíp!"},//2
					{"Hãy trở lại khi ngươi đã giết đủ 20 con ong."},//3
					{"Con heo rừng rất nguy hiểm. Nhưng ta tin ngươi có thể giết được nó và cầm về cho ta quyển bí kíp. Đi đi!"},//4
					{"Hãy đến khu nghĩa địa bên kia sông! Mang về quyển bí kíp. Nhanh lên!"},//5
					{"Nhanh lên, hãy giết 15 con dơi vàng ở những ngôi miếu phía nam!"},//6
					{"Hãy tìm tên Nobunaga, hắn trốn ở những ngôi miếu phía nam.",
							 "Tìm gặp hắn quay lại báo cáo với ta nhé!"//7
					},
					{"Hãy giết 20 con quỷ khố ở khu rừng gỗ!",//8
							"Xong việc ta sẽ giúp con cưa cô bé em gái cô giáo Kasumi!"
					},
					{"Để ta dạy kinh công cấp 2 cho con, con phải chứng tỏ được khả năng hiện tại.",//9
							 "Hãy nhảy lên cao và chém được ít nhất 20 phát khi chưa chạm đất!",
						 "Khá khó, nhưng ta tin con sẽ khẳng định được mình!"
					},
					{"Hãy đến rừng chông tre. Giết 70 quỷ hoa đỏ rồi về đây, ta cho ngươi shuriken cấp 2!"},//10
					{"Con hãy đến vách đá Ito, giết 50 con bò cạp, mang đuôi về cho ta!"},//11
					{"Ta không muốn nói nhiều. Một phần thưởng đặt biệt cho ngươi..",
							 "..nếu ngươi có thể giết được 30 con cá đỏ!",
					},
					{"Để học kỹ năng ẩn thân, hãy đi tìm 1 quyển bí kíp...",//13
							"Cất giấu tại 1 thung lũng phía đông."},
					{"Nhanh lên, cô bé ấy đã bị bắt từ mấy hôm rồi!"
					}
					
			};
			// A single string, like its English counterpart.
			npcLVNotEnough= "Hãy quay lại gặp ta khi con đạt cấp độ ";
			// One entry, read at index 0.
			npcBusyAnotherQuest = new String[]{"Hãy hoàn thành nhiệm vụ được giao rồi quay lại gặp ta!"};
			//CHATFORGIRLS
			girlChat = new String[][]{
				{"Chúng ta đi thôi!"},
				
				{"Muốn rủ ta đi chơi à!",
					"Ta chỉ chơi với những người cùng trình độ thôi.",
					"Ngươi hãy tập luyện đi, bao giờ khá hơn thì quay lại. Đừng ở đó tán gái nữa!"},
				
				{"Muốn rủ ta cùng đi à?",
					"OK, nhưng chỉ một lúc thôi nhé, nếu không chị Kasumi mắng ta đó!"},
				
				{"Ta muốn đến miếu Koujin chơi, mi có thể dẫn đường chứ!",
					"Nếu sợ, mi có thể ở nhà, ta sẽ tự đi. Haha!"},
			};
			//returnBusy npcs
			npcBusy = new String[][]{
				{"Ta đang bận, Con hãy đi tập luyện đi."},//0
				{"Các ngươi phải cố gắng tập luyện để trở thành những Ninja tốt"},//1
				{"Hằng ngày ngươi phải siêng năng tập thể lực, đó là nền tảng cho mọi hoạt động."},//2
				{"Cô Kasumi xinh thật. Con có thấy thế không?"},//3
				{"Ngươi biết không....à..à...mà ta định nói gì với ngươi nhỉ."},//4
				{"Ta không còn gì để dạy con nữa...",
					"Nhưng con phải cố gắng tập luyện hàng ngày. Biết không!"},//5
				{"Con cần phải để mắt tới cô bé Hinata nhé..",
					"Con bé ấy quậy lắm đấy!"},//6
				{"Dù sau này có đi đâu, ngươi cũng phải trở thành 1 ninja tốt nhé!"},//7
				{"Ta không còn gì để dạy con nữa!",
					"Hãy rèn luyện sức khỏe hàng ngày, biết không!"},//8
				{"..à.. ừ.. ngươi muốn học phép à..",
					".. để ta nghĩ ra thêm vài phép mới..",
					"..trước mắt hãy học những kỹ năng cũ đã nhé..."},//9
			};
			//QUEST COMPLETE ROI
			npcCompleteQuest = new String[][]{{"Thể lực con rất tốt, ta sẽ dạy khinh công cho con...",

						 "Hãy tập trung khí huyết, hít thở nhẹ, người con nhẹ dần, nhẹ dần tựa chiếc lá khô...",
						 "Chúc mừng con! Hãy thử nhảy lên xem kết quả thế nào.",
						 "à, suýt nữa ta quên, lúc nãy thầy Kibagami trên tầng 1 gọi con đấy."},
					{"Tốt. Đây là cách phóng shuriken, hãy nhớ kỹ:",
						"Bấm phím 0 để chuyển sang phóng shuriken, bấm lần nữa để đánh kiếm.",
						 "Nếu chăm chỉ tập luyện, phi tiêu sẽ là vũ khí lợi hại nhất của ngươi.",
						 "Thầy Noda có việc cần gặp ngươi. Nhanh lại đó đi!"},
					{"Giỏi lắm, đúng là quyển bí kíp này.",
							"Cứ luyện tập theo quyển bí kíp này: hãy đến khu vực có đất..",
							 "Ngồi thấp xuống và tập trung, ngươi sẽ độn thổ được.",
						 "Hãy luyện tập đi, chú ý MP ngươi sẽ bị giảm khi độn thổ đó.",
						 "Còn chuyện này nữa, vừa nãy ta thấy thầy chủ nhiệm ngươi có vẻ mệt. Ngươi hãy nhanh ghé thăm!"},
					{"Ngươi giỏi lắm, ta sẽ đã thông kinh mạch cho...",
						"úm ba la !! soda cacao cola!",
							"Ngươi có cảm nhận được luồn chân khí trong người không",
						 "Đi đi, hãy dùng sức mạnh này để bảo vệ dân làng!"},
					{"Quyển bí kíp đây rồi, khá lắm cậu bé.",
							"Ngươi đã có thể lặn nước được rồi. Hãy nhớ, tuy lặn được nhưng thanh trúc dùng để thở rất ngắn...",
						"Vì thế, đừng lặn sâu quá đó.",
						 "Thầy Kibagami tìm ngươi. Hãy mau đến gặp đi."},
					{"Ngươi có thể vượt qua con sông ấy ư?",
						"Ta sẽ giúp ngươi gọi được sức mạnh của dòng tộc mình: Xích Mao",
							"Bất kỳ khi nào, hãy ấn phím số 7, ngươi sẽ có được sức mạnh từ gốc cội của dòng tộc mình",
						 "hãy thử xem, nhưng ngươi cần cẩn thận, vì thi triển thuật này,ngươi sẽ chóng mệt lắm đấy."},
					{"Cảm ơn con nhiều lắm. Đây là phần thưởng cho con, 5000$",
							"Tuy không bao nhiêu nhưng con có thể dùng nó để mua HP, MP.",
							"À, trường ta đang có việc lớn đấy!",
						 "Con hãy gặp thầy chủ nhiệm để hỏi xem có giúp được gì hay không!"},
					{"Hắn bỏ trốn thoát rồi ư?",
						"Ta thật đau lòng khi có một đứa học trò như nó!",
							"Kể từ nay, ta cho phép con tấn công nó, không nương tay, bất kỳ khi nào gặp!"},
					{"Ta biết chắc chắn thế nào con cũng giết được bọn quỷ khố hung hăng đó!",
							"Lúc nãy, ta đã nói chuyện với cô Kasumi rồi.",
						 "Hãy lại bắt chuyện với cô bé ấy đi!"},
					{"Tốt lắm. Con đã chứng tỏ được mình.",
							"Đây là kỹ năng khinh công cấp 2. Con đã có thể nhảy cao hơn trước rồi.",
						 "Tiếp theo, hãy gặp thầy Kibagami, ông ta sẽ dạy con những kỹ năng mới!"},
					{"Tốt. Đây là kỹ năng shuriken cấp 2.",
							"Sức tấn công từ shuriken của con đã tăng lên rất nhiều!",
						 "Con phải siêng năng tập luyện mới có thể giữ được sức mạnh này. Nhớ đấy!"},
					{"Khá lắm. Đây là phương thuốc chạy nhanh cho con!",
							"Hãy chạy 1 đoạn ngắn, sau đó tốc độ của con sẽ tăng nhanh..",
						"Hãy thử xem nào!"},
					{"Giỏi. Kể từ nay con sẽ không bao giờ bị chìm dưới nước nữa!",
					"..đây là kỹ thuật đứng nước bí truyền của ninja. Ta chỉ dạy cho mình con đấy!"},
					{"Ngươi có thể tìm được nó ư?",
								"Tốt lắm, từ nay con có thể sử dụng nó rồi đấy.",
						"Hãy nhấn phím số 9 để có thể ẩn thân. Kỹ năng này rất lợi hại..",
						"tuy nhiên nó sẽ tiêu thụ rất nhiều MP của con đấy!"},
					{"Các con đều bình an vô sự, rất tốt!",
							"Những gì đã là quá khứ thì ta cho qua, nhưng hãy nhớ và không tái phạm",
							 "Nào, ta cho các con nghỉ, điện thoại cũng có lúc phải nghì ngơi chứ, hehe. Nay , ta chúc mừng các con đã hoàn thành khóa học ninja sơ cấp: các con không còn là Chunin nữa !",
							"Nay ta tuyên bố thăng cấp cho các con là Genin !"
					},
					};
			
			//QUEST TEACHER GUARD
				npcGuard = new String[][]{
					   
					{"...",
							},
					
					{ "Đây là khu vực luyện tập, cứ yên tâm, nếu bị thương ta sẽ giúp đỡ.",
						 "Đôi khi tập luyện với cái bù nhìn rơm đằng kia cũng mang lại nhiều bất ngờ đấy!"
						},
					
					{ "Thác nước này rất nguy hiểm, ta khuyên ngươi không nên xuống.",
						 "Hãy quay lại đi, nếu có chuyện gì ta không cứu được ngươi đâu."
						},
					
					{"Khu rừng trước mặt ngươi là nơi sống của bọn dơi quỷ, nhện độc và những sát thủ bị truy nã.", 	
						 "Dù ngươi tài giỏi đến đâu cũng phải mất mạng khi đi ngang qua đó.",
						 "Một số người có thể qua được bằng cách chạy thật nhanh qua.",
						 "Nếu ngươi tự tin hãy dùng chiếc moto kia và liều một phen xem.",
						"Chúc ngươi may mắn."}
					
					};
			
			
			
			
			// NPCmateConversation 			 			 
			
				 loadMate = new String[][]{{"Chào, cậu là ai thế, mình chưa từng gặp bạn thì phải?",
					"Nói cậu nghe nhé, thầy cô trường này khó tính lắm đó.",
					"Cẩn thận với ông thầy Kibagami nhé. Đừng chọc giận ổng."
					
			},
					{"Mình là Kotetu, lớp trưởng lớp kiếm thuật.",
			   	"Kiếm là vũ khí lợi hại nhất của một ninja đấy bạn biết không?",
			   	"Khu vực luyện tập nằm ở bên trái. Hãy sang đấy tập luyện nhiều hơn nữa."
			},
					{"Thằng bên kia là sát thủ giả mạo.",
				 "Ta đây mới là ninja sát thủ thứ thiệt đây!" 
				},
				{"Chào, tao tên là Nobunaga, mày là thằng nào?",
			   		"Nhìn lão hiệu trưởng kìa, lão có một hũ rượu trông hấp dẫn quá!",
			   		"Nếu muốn rủ tao đi nhậu thì ok, còn không thì biến đi.",
			   		"À, nếu mày có thấy con chó của tao thì báo tao 1 tiếng nhé."
			},
					{"Hi, mình là Craze, trông bạn có vẻ hơi buồn thì phải?",
						 "Bạn có thấy chán khi tối ngày quanh quẩn trong trường không?",
					   	"Đi về phía tay phải bạn sẽ đến được ngôi làng, ra đó để tìm niềm vui đi!"
						 
				},
					{"Thằng nhà quê kia, mày mau kiếm tiền đóng thuế thân cho tao.",
				   	"Tao cho mày 2 ngày, nếu không đưa tao 1000$ thì mày ăn chém đó."
						
				},

				   	{"Xin chào, bạn là học sinh mới phải không?",
						"Nhìn thầy hiệu trưởng kìa, thầy vốn là một ninja sát thủ đấy.",
						"Thầy đã bỏ nghề sát thủ lâu rồi, nhưng tài năng vẫn còn đó",
						"Chúng ta có tập luyện cả đời cũng không bằng thầy đâu."
		     },
			{"Đừng hỏi ta là ai...",
			   		"Ta chỉ là một ninja sát thủ thôi, ngươi biết thế là được rồi.",
			   		"Biến đi cho ta luyện tập."
		},
		{"Bạn có thể nhảy lên cây cầu này nếu đã học xong khinh công từ cô Kasumi xinh đẹp."
			},
		{"Ta đây là một ninja sát thủ!",
			"Ha ha ha!"},
		{"Mày đã học khinh công rồi hả?",
		   	"À, mày có thấy con chó của tao chạy đâu đâu không?"
			},

		{"Bên kia là một thác nước rất lớn đấy.",
			"Nó không thuộc phạm vi trường chúng ta nữa nên có rất nhiều quái vật hung dữ.",
			"Nghe nói có một con quái vật rất to đấy, tốt hơn ngươi đừng qua làm gì!"
			},
		{"Cậu nhìn thấy chiếc xe máy kia không?",
			 "Phải có bằng lái từ thầy chủ nhiệm bạn mới có thể chạy được."
			},
		{"Thằng nhà quê kia, mày đi đâu đấy?"
			},

		{"Ninja sát thủ là ta - Thiên hạ vô địch!"
			},
		{"Mày có thấy con chó của tao ở đâu không?"
			},
		{"Nếu bạn muốn lên kia thì phải học khinh công từ cô Kasumi đã."
			},
		{"Cậu có thấy ở đây ai cũng tài giỏi không?",
			 "Hãy cố gắng tập luyện hơn nữa nhé"
			},
		{"Ra ngoài rừng hoa đào có rất nhiều điều thú vị đấy.",
			 "Bạn nên ra thử một lần để biết."
			},

				{"Đừng hỏi ta là ai...",
			   		"Ta chỉ là một ninja sát thủ thôi, ngươi biết thế là được rồi.",
			   		"Biến đi cho ta luyện tập."},
					{"Này, cậu đi tìm con heo đó trước đi. Tớ đi theo bọc lót cho!"},
					{"Chúc mừng, sắp được ra trường rồi nhé!"}
					};
			// Five captions, in the same order as the English block.
			csTexts = new String[]{
			"Trường đào tạo Ninja Shuriken, Mùa thu 1937",
			"Hai ngày sau tại rừng trúc...",
			"Chỉ dẫn dùng phím fire để tấn công",
			"6 tháng trước tại trường Shuriken...",
			"3 ngày tiếp tại trường Shuriken...",
			};
			// 69 rows aligned with the English block, including the question and answer pairs from
			// row 18 to row 53.
			CSDLG = new String[][]{
					{"Rừng trúc đây rồi..!!!",
						"Hôm nay ta phải giết được con quái vật đó",
						"Nó chắc quanh quẩn quanh đây thôi !"},
					{"Bọn nhãi nhép này làm gì được ta chứ."},
					{"Con quái vật hung hăng kia rồi !"},
					{"Này các con, sau bao năm tháng luyện tập..",
						"Đây là lúc các con thể hiện tài năng !!!",
						"Gần đây trong khu rừng trúc xuất hiện một con quái vật to lớn.....",
						" Nó thường phá phách, đe dọa dân làng",
						"Các con phải biết làm gì rồi chứ?",
						"Đây là lúc các con chứng minh khả năng của mình.",
						"Đi đi và hãy cẩn thận đấy !!!"},
					{"Chết đi con quái vật hung hăng kia."},
					{"Chào mừng ngươi đến trường đào tạo Ninja Shuriken",
						"Ta là Okamesama, hiệu trưởng trường này.",
						"Tại đây chúng ta sẽ đào tạo người thành những Ninja chuyên nghiệp.",
						"Giáo viên chủ nhiệm của ngươi là thầy Amakusa",
						"Hãy đến gặp thầy để nhận bài tập.",
						"Có vấn đề gì người hãy hỏi những đồng môn của mình.",
						"Chúc ngươi sớm đạt được thành công nhé !"},
					{"Vâng thưa thầy !"},
					{"Con đường hoa đào đây rồi.",
						"Con bé ấy đâu rồi nhỉ?"},
					{"Chào bạn! Bạn có phải là em gái cô Kasumi không?",
						"Thầy Amakusa bận nên nhờ mình đón bạn giúp.",
						"Đi theo mình nhé, chúng ta sẽ về trường!"},
					{"Tốt lắm, con đã đưa cô bé về an toàn!",
						"Đây ta có món quà gì giá trị để tặng con..",
						"Đây là tấm bằng lái xe có chữ ký của ta. Kể từ nay con có thể sử dụng những chiếc xe máy rồi!",
						"Nhớ phải lái cẩn thận và đội mũ bảo hiểm, nếu không là CSGT phạt đó!"},
					{"Thuỷ quái hạ nguồn sông Waramato, con quái trong truyền thuyết !",
						"Một khi nó chưa bị tiêu diệt, ta sẽ không đi tiếp!"},
					{"Chết đi, con quái vật kia!",
						"Từ nay con sông này sẽ trở lại thanh bình rồi!",
						"Ta tiếp tục cuộc hành trình thôi!"},
					{"Ngươi cũng lặn lội đến tận đây được à, khá đấy!",
						"Hãy bỏ ngôi trường ấy đi, theo ta lập căn cứ, ngươi sẽ có tất cả.",
						"Nếu không theo ta, ngươi sẽ hối hận đấy... HaHaHa!"},
					{"Không đời nào, tên phản bội kia!"},
					{"Ngươi khá lắm! Hãy đợi đấy, ta sẽ nhớ mối thù này!",
						"Hẹn gặp lại ngươi!!!"},
					{"Chúng ta lại gặp nhau rồi!",
						"Ta cho ngươi một cơ hội lần cuối. hãy theo ta, hoặc là chết!"},
					{"Haha. Tên phản bội kia, ta sẽ cho mi biết sức mạnh một ninja thực thụ!"},
					{"Cuối cùng thì mi cũng đã phải đền tội!"},
					{"Các con hãy cho biết làm cách nào để di chuyển !"},
					{"Chạm vào các phím mũi tên để di chuyển !"},
					{"Làm thế nào để tấn công,Kunio!!"},
					{" Sử dụng phím fire"},
					{"Làm thế nào để trò chuyện với bạn bè hoặc thầy cô, Lee"},
					{"Đứng gần người đó rồi bấm Giao tiếp."},
					{"Làm thế nào để biết mình đang ở đâu, Katashi"},
					{"Chọn Menu/Xem bản đồ"},
					{"Nobunaga, làm thế nào khi hết HP hoặc MP"},
					{"Chọn Menu/Sử dụng item"},
					{"Uhm, nếu không còn bình HP/MP nào thì làm sao? Terumi"},
					{"Gặp ông bán hàng mua tại trường, gần kí túc xá"},
					{"Tốt. Làm thế nào để di chuyển nhanh từ khu vực này đến khu vực khác"},
					{"Mở bản đồ chọn địa điểm để di chuyến đến."},
					{"Đúng rồi! Làm sao để sử dụng phi tiêu, Ryuu"},
					{"Bấm phím chuyển chiêu sẽ chuyển sang chế độ phi tiêu.",
						"Bấm phím chuyển chiêu lần nữa để quay lại đánh kiếm."},
					{"Tốt, làm sao để sử dụng khinh công?"},
					{"Học khinh công từ cô Kasumi, bấm mũi tên lên nhiều lần. "},
					{"Uhm...làm sao để độn thổ"},
					{"Học độn thổ từ thầy Noda, bấm và giữ luôn phím xuống."},
					{"Khi nào mới có thể lái xe mô tô?"},
					{"Học lái xe từ thầy Amakusa, được cấp bằng lái.",
						"Sau đó có thể nhảy lên chạy bất kì chiêc mô tô nào."},
					{"Làm sao để chạy trên mặt nước? huh? Kotetu"},
					{"Học thuật chạy nước/lặn nước từ thầy Noda! Sau đó có thể chạy trên mặt nước"},
					{"Làm sao để biến hình?"},
					{" Bấm phím biến hình sau khi đã học thuật biến hình từ thầy Kibagami"},
					{"Làm sao để tàn hình!"},
					{" Bấm phím tàn hình sau khi đã học phép tàn hình từ thầy Noda"},
					{"Tốt. Cho ta biết ai phát triển game này?"},
					{"Con không biết"},
					{"Sao lại không?"},
					{"......"},
					{"Hmm, có thể tìm thêm nhiều game hay khác ở đâu?"},
					{"trên mạng ạ."},
					{" Tốt, Các con có thể giải tán!!!"},
					{"Chúng con chào thầy !!!"},
					{"Cảm ơn, mi thật tốt bụng. Hẹn gặp lại!",
						"Quên mất, lúc nãy cô Kasumi dặn ta gặp cô ấy ngay.",
						"Hihi, gặp lại mi sau!"},
					{"Hinata, bạn có sao không!"},
					{"Mình không sao, bạn không bị thương chứ!"},
					{"Mình cũng không sao! Tên Nobunaga chắc cũng không chạy xa được đâu , hắn cũng sớm bị bắt thôi!",
						"Chúng ta về thôi!"},
					{"Nobunaga, ngươi đã biết tội chưa!"},
					{"..vâng..con biết...."},
					{"Theo nội quy của nhà trường. Ngươi phải rời khỏi ngôi trường này.",
						"Vĩnh viễn không được trở lại nữa.."},
					{"......"},
					{"Thưa thầy...",
						"Nobunaga vốn là học sinh giỏi của trường..",
						" Chỉ vì nghe lời xúi giục của bọn xấu nên mới hành động như thế...",
						"Đây là lần vi phạm đầu tiên, xin nhà trường tha thứ cho bạn ấy..."},
					{"......"},
					{"Xin các thầy hãy tha thứ cho bạn ấy ạ!"},
					{"..thôi được rồi..",
						"Tội Nobunaga rất nặng, đáng lẽ ra phải bị đuổi học.",
						"Con đường để thành một nhẫn giả thật gian lao và chông gai..",
						"..ngươi phải luyện tập bằng khả năng và sức lực của mình",
						" sẽ không có con đường nào khác",
						" ... các con đều biết chữ Nhẫn gồm chữ Đao và chữ Tâm.",
						"..nếu Tâm không tịnh thì Đao sẽ bổ xuống!",
						"Các con hãy lấy Nobunaga mà làm gương ...",
						"Nobunaga, ngươi đã quá tham lam...",
						"..nhưng ta cũng thây nơi con người ngươi có tố chất tiềm tàng!",
						"Nên ta quyết định tha cho con lần này...",
						"Sẽ không có lần sau, Nobunaga, ngươi nhớ đấy!!"},
					{"Vâng, con xin cảm ơn thầy!"},
					{"Sẵn đây ta muốn nhắc nhở thêm các con..",
						"Hai tháng nữa là đến kỳ thi kết khoá cho Genin. Các con phải cố gắng tập luyện hơn nữa..",
						"..Mọi thứ chỉ mới bắt đầu thôi!"},
					{"Vâng, chúng con xin nghe!"}
			};
			// Shown when no saved data exists.
			NODATA = "Chưa có dữ liệu !!!";
			// Same counts as the English list: seven main options and five control options.
			OPTION_LIST = new String[][] {
				{//MAIN OPTION
							"Nhạc: ",
							"Tiếng động: ",
							"Rung: ",
							"Ngôn ngữ: ",
							"Lưu tự động (sau 5 màn): ",
							"Chế độ chơi nhanh: ",							
							"Trở về"
							},
				{//SUB OPTION - CONTROL
							"CHỌN/BẮN: ",
							"ĐẶT THUỐC NỔ: ",
							"ĐẶT MÌN: ",
							"BẮN TỰ ĐỘNG: ",
							"TRỞ VỀ"
							}
			};
			// Prefix ending in a space, so a following value stays separated.
			LEVEL = "Màn ";
			HELP = "Giúp đỡ";
			ABOUT = "Giới thiệu";
			INFORMATION = "Thông tin";
			// Only this branch assigns ABOUT_TEXT; its last line is an empty string.
			ABOUT_TEXT = new String[]{
					"Bảo vệ cứ điểm",
					"v1.0.2",
					""
			};
			// Continue label, assigned here after the about text; the position within the case has
			// no effect.
			TIEPTUC = "Tiếp tục";
			CONFIRM_IMAGE = "Chất lượng hình ảnh?";
			CONFIRM_IMAGE_H = "Cao";
			CONFIRM_IMAGE_L = "Thấp";
			NEXT_LEVEL = "Màn tiếp theo: ";
			STARTING_MAP = "Trận chiến bắt đầu trong: ";
			ENEMY_COMING = "Địch đang đến";
			PLAY_TIME = "Thời gian chơi ";
			GAME_COMLETED = "Đã hoàn thành :";
			PRESS_ANY_KEY = "Nhấn phím bất kỳ";
			// The same two words fill the end of SMSNOTIFY in both branches.
			YES = "Có";
			NO = "Không";
			CONFIRM_MM = "Bạn có muốn trở về menu chính không ?";
			// The embedded newline splits the prompt into a question and a warning line.
			CONFIRM_NEW_GAME = "Bạn có muốn chơi mới?\nCác thông tin cũ sẽ bị xóa";
			CONFIRM_SOUND = "Bật âm thanh ?";
			CONFIRM_EXIT = "Bạn có muốn thoát game ?";
			CONFIRM_SAVE = "Bạn có muốn save game không ?";
			CONFIRM_RESTART = "Bạn có muốn chơi lại không?";
			CONFIRM_NEXTLEVEL = "Bạn có muốn chơi tiếp không ?";
			LOSE = "BẠN ĐÃ BẠI TRẬN";
			WIN = "BẠN ĐÃ THẮNG TRẬN !!!";
			// Six entries, in the same order as the English main menu.
			MENU_TEXT[MENU_MM] = new String[]{
			"Chơi mới",
			"Chơi tiếp",
			"Chỉ dẫn",
			"Ngôn ngữ",
			"Thông tin",
			"Thoát"
			};	
			// Three level names, then a back entry at index 3.
			MENU_TEXT[MENU_SELECT_LEVEL] = new String[]{
					"Tọa độ X",
					"Kế hoạch B",
					"Đảo chết",
					"Trở về"
			};	
			// Six entries, in the same order as the English in-game menu.
			MENU_TEXT[MENU_IGM] = new String[]{
					"Tiếp tục",
					"Chơi lại",
					"Tùy chọn",
					"Giúp đỡ",
					"Menu chính",
					"Thoát"
			};
			// Only this branch fills MENU_OPTION. Its first three entries end in ": " for a value,
			// and index 3 is the back entry.
			MENU_TEXT[MENU_OPTION] = new String[]{
					"Âm lượng: ",
					"Rung: ",
					"Ngôn ngữ: ",
					"Trở về"
			};

			// NEXT and TIEPTUC hold the same word in this branch; they stay separate fields
			// because the English branch gives them different text.
			NEXT = "Tiếp tục";
			BACK = "Trở về";
			MENU = "MENU";
			UNDO = "UNDO";
			ON = "Bật";
			OFF = "Tắt";
			OK = "OK";
			CANCEL = "Bỏ qua";
			CLEAR = "Xóa";
			SCORE = "Điểm";
			SAVE_COMPLETE = "Đã lưu xong";
			// Two help rows, story then controls, with newlines between lines as in the English
			// block.
			HELP_CONTENT = new String[][]{
					{
								"Bảo vệ cứ điểm\nChiến tranh thế giới lần thứ 3 nổ ra.\nBạn phải bảo vệ căn cứ thoát khỏi các cuộc tấn công của quân địch."
					},{
								"Cách chơi\nBạn dùng các phím D-PAD để di chuyển và phím SELECT để xây dựng các lô cốt phòng thủ, phím 0 để chơi game ở tốc độ nhanh hơn."
					}
			};
			NAME = "Tên của bạn là : ";
			// Identical to the English list.
			keyPressed = new String[]{
					"Learned All Skill",
					"Unlimit HP MP",
					"Unlimit Damage",
					"Money+=50000",
					"Type anything:",
					"Unlock all map!"
			};
			// Credit text for the about screen in this branch.
			about = "bởi .......";
			// Ends the Vietnamese block; falling into default would change nothing, because
			// default only breaks.
			break;
		// Any lang other than 0 or 1, including 2, the position of LANG_LIST's third name, lands
		// here. It leaves every field as it was, which is null if load() has not filled it before.
		default:
			break;
		}
	}
	
}
