/*
 * Supplies two tables of text for autocorrection: misspelled or run-together inputs, and the text
 * that replaces them. Both tables are package-private static final arrays, so code in the same
 * package reads them directly without creating an instance. In this code, the only link between a
 * misspelling and its replacement is a shared index. For example, defectedStrings[14] "acn" pairs
 * with correctStrings[14] "can". Inserting or removing an entry in just one array shifts every
 * pairing after that point, so edits must be made at the same position in both.
 */
package com.dormedor.autocorrect;

/**
 * Declares no instance fields and no methods, so any instance made through the implicit public
 * constructor carries no state; all data sits in the two static arrays.
 */
public class AutoCorrectStrings {

    /**
     * Inputs to be corrected, kept in the same order as correctStrings. Entries are not limited to
     * single words. Some hold spaces ("against he", "could of been"), semicolons in place of
     * apostrophes ("can;t"), or capitals ("Ameria", "UnitedStates"). A few end in a trailing
     * space, such as "cutsomer " and "I;m "; that space is part of the string, so they are not
     * equal to the same word written without it. The source literal "http:\\" is the text http:
     * followed by one backslash. Being final only fixes the array reference: same-package code can
     * still overwrite elements.
     */
    static final String [] defectedStrings = {
            "abbout" , "abotu" , "abouta" , "aboutit" ,"aboutthe","abscence",
            "accesories" , "accidant" ,"accomodate", "accordingto"  , "accross" , "acheive" , "acheived" ,
            "acheiving" , "acn" , "acommodate" , "acomodate" , "actualyl" , "additinal"   , "addtional" , "adequit" ,
            "adequite" , "adn" , "advanage" , "affraid" , "afterthe" , "against he"  , "aganist" ,  "aggresive" ,
            "agian" , "agreemeent" , "agreemeents" , "agreemnet" , "agreemnets" , "agressive" , "ahppen" , "ahve" ,
            "allwasy" , "allwyas" , "almots" , "almsot" , "alomst" ,  "alot" , "alraedy" ,
            "alreayd" , "alreday" , "alwasy" , "alwats" , "alway" , "alwyas" , "amde" ,
            "Ameria" ,"amke" , "amkes" , "anbd" , "andone" , "andt he" , "andteh" ,
            "andthe" , "anothe" , "anual" , "apparant" , "apparrent" , "appearence" , "appeares" ,
            "applicaiton" , "applicaitons" , "applyed" , "appointiment" , "approrpiate" , "approrpriate" , "aquisition" ,
            "aquisitions", "aren;t" ,"arguement" , "arguements"  , "arn't" , "arond" , "artial" ,
            "articel" , "asdvertising" , "askt he" , "assistent" , "asthe" , "atention" , "atmospher" ,
            "attentioin" , "atthe" , "audeince" , "audiance" , "availalbe" , "awya" ,
            "aywa" , "bakc" , "balence" , "ballance" , "baout" , "bcak" , "beacuse" ,
            "becasue" , "becaus" , "becausea" ,  "becauseof" , "becausethe" , "becauseyou" , "becomein" ,
            "becomming" , "becuase" , "becuse" , "befoer"  , "beggining" , "begining"
            , "beginining" , "beleiev" , "beleieve" , "beleif" , "beleive"
            , "beleived" , "beleives" , "benifit" , "benifits" , "betwen" , "beutiful"
            , "blase" , "boxs" , "brodcast" , "butthe" , "bve" , "byt he" ,
            "cafe" , "caharcter" , "calcullated" ,"calulated"  , "can;t" , "candidtae" , "candidtaes" ,
            "can't of been" , "catagory" , "categiory" ,  "certian" , "challange" ,"challanges" , "chaneg" ,
            "chanegs" , "changable" , "changeing" ,   "changng" , "charachter" , "charachters" , "charactor",
            "cheif" , "chekc" , "chnage" , "cieling" , "circut" ,  "claer" , "claered" ,
            "claerly" , "cliant" , "cliche" , "cna" , "colection" , "comanies" , "comany",
            "comapnies" , "comapny" , "combintation" , "comited" , "comittee" , "commadn" , "comming",
            "commitee" , "committe" , "committment" , "committments" , "commity" , "comntain" , "comntains" ,
            "compair" , "company;s" , "compleated" , "compleatly" , "compleatness" , "completly" , "completness",
            "composate" , "comtain" , "comtains" , "comunicate" , "comunity" , "condolaces" ,
            "conected" , "conferance" , "confirmmation" , "considerit" , "considerite" , "consonent" , "conspiricy" ,
            "consultent" , "convertable" , "cooparate" , "cooporate", "corproation" , "corproations" , "corruptable",
            "cotten" , "coudl" , "coudln't" , "coudn't" , "could of been" , "could of had" ,
            "couldn;t" , "couldnt" , "couldthe" ,"cpoy" , "creme" , "ctaegory" , "cusotmer" ,
            "cusotmers" ,  "cutsomer " , "cutsomers" , "cxan" , "danceing" , "dcument" , "deatils",
            "decison" , "decisons" , "decor" , "defendent" ,  "definately" ,"deja vu" ,
            "deptartment" ,  "desicion" , "desicions" , "desision" , "desisions" , "detente" , "develeoprs" ,
            "debellop" , "debelloped" , "debelloper" , "debellopers" , "debelloping" ,"debellopment" , "debellopments"
            , "debellops" , "develope" , "developement" , "developements" , "developor" , "developors" , "develpment"
            , "diaplay" , "didint" , "didn;t" , "didnot" , "didnt" , "difefrent" , "diferences"
            , "differance" , "differances" , "differant" , "differemt" , "differnt" , "diffent" , "directer"
            , "directers" , "directiosn" , "disatisfied" , "discoverd" , "disign" , "dispaly" , "dissonent"
            , "distribusion" , "divsion" , "docuement" , "docuemnt" , "documetn" , "documnet" , "documnets"
            , "doe snot" , "doens't" , "doese" , "doesn;t" , "doesnt" , "doign" , "doimg" , "doind"
            , "dollers" , "don;t" , "donig" , "dont" , "do'nt" , "don't no" , "dosn't" , "driveing"
            , "drnik" , "eclair" , "efel" , "effecient" , "efort" , "eforts" , "ehr" , "eligable"
            , "embarass" , "emigre" , "enought" , "entree" , "equippment" , "equivalant" , "esle"
            , "especally" , "especialyl" , "espesially" , "excellant" , "excercise" , "exchagne", "exchagnes"
            , "excitment" , "exhcange" , "exhcanges" , "experiance" , "experienc" , "exprience" , "exprienced"
            , "eyt"  , "facade" , "faeture" , "faetures" , "familair" , "familar" , "familliar"
            , "fammiliar" , "feild" , "feilds" , "fianlly" , "fidn" , "finalyl" ,  "firends" ,
            "firts" , "follwo" , "follwoing" , "fora" , "foriegn" , "forthe" , "frwrd"
            , "forwrds" , "foudn" , "foward" , "fowards" , "freind" , "freindly " , "freinds"
            , "frmo" , "fromt he" , "fromthe" , "furneral" , "fwe" , "garantee" , "gaurd"
            , "gemeral" , "gerat" , "geting" , "gettin" , "gievn" , "giveing" , "golabl"
            , "goign" , "gonig" , "govenment" , "goverment" , "gruop" , "gruops" , "grwo"
            , "guidlines" , "hadbeen" , "hadn;t" , "haev" , "hapen" , "hapened" , "hapening"
            , "hapens" , "happend" , "hasbeen" , "hasn;t" , "hasnt" , "havebeen" , "haveing"
            , "haven;t" , "hda" , "he;ll" , "hearign" , "helpfull" , "herat" , "here;s"
            , "hesaid" , "hewas" , "hge" , "hismelf" , "hlep" , "hsa" , "hsi" , "hte"
            , "htere" , "htese" , "htey" , "hting" , "htink" , "htis" , "htp:"
            ,"http:\\" ,"httpL" , "hvae" , "hvaing" , "hwich" , "i" , "i snot" , "I;m "
            , "I;d" , "I;ll" , "idae" ,  "idaes" , "identofy" , "ihs" , "iits the "
            , "imediate" , "imediatly" , "immediatly" , "importent" , "importnat" , "impossable" , "improvemnt"
            , "improvment" , "includ" , "indecate" , "indenpendent" , "indepedent" , "independance" , "independant"
            , "influance" , "infomation" , "informatoin" , "inital"  , "instaleld" , "insted" , "insurence"
            , "int he" , "inteh" ,"iterum" , "inthe " , "inwhich" , "isn;t" , "isthe" , "it snot"
            , "it' snot" , "it;ll" , "it;s" , "itis" , "ititial" , "itnerest" , "itnerested"
            , "itneresting" , "itnerests" , "its a " , "its the" , "itwas" , "iwll"
            , "iwth" , "jsut" , "jugment" , "knowldge" , "knowlege" , "knwo" , "knwon"
            , "knwos" , "konw" , "konwn" , "konws" , "labratory" , "lastyear" , "learnign"
            , "lenght" , "let;s" , "let's him" , "let's it" , "levle" , "libary" , "libarry"
            , "librery" , "liek" , "liekd" , "lieutenent" , "liev" , "likly" , "lisense"
            , "littel" , "litttle" , "liuke" , "liveing" , "loev" , "lonly" , "lookign"
            , "maintenence" , "makeing" , "managment" , "mantain" , "marraige" , "may of been" , "may of had"
            , "memeber" , "merchent " , "mesage" , "mesages" , "might of been" , "might fo had" , "mispell"
            , "mispelling" , "mispellings" , "mkae" , "mkaes" , "mkaing" , "moeny" , "morgage"
            , "mroe" , "must of been" , "must of had" , "mysefl" , "myu" , "naive" , "necassarily"
            , "necassary" , "neccessarily" , "neccessary" , "necesarily" , "necesary" , "negotiaing" , "nkow"
            , "nothign" , "nver" , "nwe" , "nwo" , "obediant" , "ocasion" , "occassion"
            , "occured" , "occurence" , "occurrance" , "ocur" , "oeprator" , "ofits" , "oft he"
            , "ofthe" , "oging" , "ohter" , "omre" , "oneof" , "onepoint" , "ont he"
            , "onthe " , "onyl" , "oppasite" , "opperation" , "oppertunity" , "opposate" , "opposible"
            , "opposit" , "oppotunities" , "oppotunity" , "orginizaion" , "orginized" , "otehr" , "otu"
            , "outof" , "overthe " , "owrk" , "owuld" , "oxident" , "papaer" , "parliment"
            , "partof " , "paymetn" , "paymetns" , "pciture" , "peice" , "peices" , "peolpe"
            , "peopel" , "percentof" , "percentto" , "performence" , "perhasp" , "perhpas" , "permanant"
            , "perminent" , "personalyl" , "pleasent" , "poeple" , "porblem" , "porblems" , "porvide"
            , "possable" , "postition" , "potentialy" , "pergnent" , "presance" , "probelm" , "probelms"
            , "prominant" , "protege" , "protoge" , "psoition" , "ptogress" , "puting" , "pwoer"
            , "quater" , "quaters" , "quesion" , "quesions" , "questioms" , "questiosn" , "questoin"
            , "quetion" , "quetions" , "realyl" , "reccomend" , "reccommend" , "receieve" , "recieve"
            , "recieved" , "recieving" , "recomend" , "recomendation" , "recomendations" , "recomended" , "reconize"
            , "recrod" , "religous" , "reluctent" , "remeber" , "reommend" , "representativs" , "representives"
            , "represetned" , "represnt" , "reserach" , "resollution" , "resorces" , "respomd" , "respomse"
            , "responce" , "responsability" , "responsable" , "responsibile" , "responsiblity" , "restaraunt" , "restuarant"
            , "reult" , "reveiw" , "reveiwing" , "rumers" , "rwite" , "rythm" , "saidhe"
            , "saidit" , "saidt he" , "saidthat" , "saidthe" , "scedule" , "sceduled" , "seance"
            , "secratary" , "sectino" , "seh" , "selectoin" , "sentance" , "separeate" , "seperate"
            , "sercumstances" , "shcool" , "she;ll" , "shesaid" , "shineing" , "shiped" , "shoudl"
            , "shoudln't" , "should of been" , "should of had" , "shouldent" , "shouldn;t" , "shouldnt" , "showinf"
            , "sighifacnt" , "simalar" , "similiar" , "simpyl" , "sincerly" , "sitll"
            , "smae" , "smoe" , "soem" , "sohw" , "soical" , "somethign" , "someting"
            , "somewaht" , "somthing" , "somtimes" , "sot hat" , "soudn" , "soudns"
            , "speach" , "specificaly" , "specifilcalyl" , "statment" , "statments" , "stnad" , "stopry"
            , "stoyr" , "stpo" , "strentgh" , "stroy" , "struggel" , "stugle" , "studnet"
            , "successfull" , "successfuly" , "successfulyl" , "sucess" , "sucessfull" , "sufficiant" , "suposed"
            , "suppossed" , "suprise" , "suprised" , "swiming" , "tahn" , "taht" , "talekd"
            , "talkign" , "tath" , "tecnical" , "teh" , "tehy" , "tellt he" , "termoil"
            , "tghe" , "tghis" , "thansk" , "thats" , "thatt he" , "thatthe" , "thecompany"
            , "thefirst" , "thegovernment" , "their are" , "their is " , "themself" , "themselfs" , "thenew"
            , "there's is " , "theri" , "thesame" , "thetwo" , "they;l" , "they;ll" , "they;r"
            , "they;re" , "they;v" , "they;ve" , "theyll" , "they're are" , "they're is " , "theyve"
            , "thgat" , "thge" , "thier" , "thigsn" , "thisyear" , "thna" , "thne"
            , "thnig" , "thnigs" , "threatend" , "thsi" , "thsoe" , "thta" , "tihs"
            , "timne" , "tiogether" , "tje" , "tjhe" , "tkae" , "tkaes" , "tkaing"
            , "tlaking" , "todya" , "togehter" , "toldt he" , "tomorow" , "tongiht" , "tohight"
            , "tot he" , "totaly" , "totalyl" , "tothe" , "towrad" , "traditionalyl" , "transfered"
            , "truely" , "truley" , "tryed" , "tthe" , "tyhat" , "tyhe" , "udnerstand"
            , "understnad" , "undert he" , "UnitedStates" , "unliek" , "unpleasently" , "untilll" , "useing"
            , "usualyl" , "veyr" , "virtualyl" , "vis-a-vis" , "vrey" , "vulnerible" , "wa snot"
            , "waht" , "warrent" , "wasnt" , "watn" , "we;d" , "we;re" , "we;ve"
            , "wehn" , "wern\u2019t", "wern't" , "werre" , "what;s" , "whcih" , "whent he"
            , "where;s" , "wherre" , "whic" , "whicht he" , "whihc" , "who;s" , "who;ve"
            , "whta" , "wief" , "wierd" , "wihch" , "wiht" , "will of been" , "will of had"
            , "willbe" , "windoes" , "witha" ,  "withe" , "witht he" , "withthe" , "wiull"
            , "wnat" , "wnated" , "wnats" , "woh" , "wohle" , "wokr" , "won;t"
            , "wo'nt" , "woudl" , "woudln't" , "would of been" , "would of had" , "wouldbe" , "wouldn;t"
            , "wouldnt" , "wriet" , "writting" , "wrod" , "wroet" , "wroking" , "wtih"
            , "wuould" , "wya" , "-x-" , "yera" , "yeras" , "yersa" , "yoiu"
            , "you;d" , "you;re" , "youare" , "your a" , "your an" , "your her" , "your here"
            , "your his" , "your my" , "your the" , "your their" , "your your" , "you're own"
            ,  "youve" , "ytou" , "yuo" , "yuor"

    };

    static final String[] correctStrings = {
            "about", "about", "about a", "about it", "about the", "absence",
            "accessories", "accident", "accommodate", "according to", "across", "achieve", "achieved",
            "achieving", "can", "accommodate", "accommodate", "actually", "additional", "additional", "adequate",
            "adequate", "and", "advantage", "afraid", "after the", "against the", "against", "aggressive", "again",
            "agreement", "agreements", "agreement", "agreements", "aggressive", "happen", "have", "always",
            "always", "almost", "almost", "almost", "a lot", "already", "already", "already", "always", "always",
            "always", "always", "made", "America", "make", "makes", "and", "and one", "and the", "and the",
            "and the", "another", "annual", "apparent", "apparent", "appearance", "appears", "application",
            "applications", "applied", "appointment", "appropriate", "appropriate", "acquisition", "acquisitions",
            "aren't", "argument", "arguments", "aren't", "around", "article", "article", "advertising", "ask the",
            "assistant", "as the", "attention", "atmosphere", "attention", "at the", "audience", "audience", "available",
            "away", "away", "back", "balance", "balance", "about", "back", "because",
            "because", "because", "because a", "because of", "because the", "because you", "becoming", "becoming", "because",
            "because", "before", "beginning", "beginning", "beginning", "believe", "believe",
            "belief", "believe", "believed", "believes", "benefit", "benefits", "between",
            "beautiful", "blase", "boxes", "broadcast", "but the", "be", "by the", "caf\u00e9",
            "character", "calculated", "calculated", "can't", "candidate", "candidates", "can't have been",
            "category", "category", "certain", "challenge", "challenges", "change",
            "changes", "changeable", "changing", "changing", "character", "characters",
            "character", "chief", "check", "change", "ceiling", "circuit",
            "clear", "cleared", "clearly", "client", "cliche", "can",
            "collection", "companies", "company", "companies", "company", "combination", "committed", "committee",
            "command", "coming", "committee", "committee", "commitment", "commitments",
            "committee", "contain", "contains", "compare", "company's", "completed", "completely",
            "completeness", "completely", "completeness", "composite", "contain", "contains", "communicate",
            "community", "condolences", "connected", "conference", "confirmation", "considerate",
            "considerate", "consonant", "conspiracy", "consultant", "convertible", "cooperate",
            "cooperate", "corporation", "corporations", "corruptible", "cotton", "could", "couldn't",
            "couldn't", "could have been", "could have had", "couldn't", "couldn't", "could the",
            "copy", "creme", "category", "customer", "customers", "customer",
            "customers", "can", "dancing", "document", "details", "decision",
            "decisions", "decor", "defendant", "definitely", "deja vu", "department", "decision",
            "decisions", "decision", "decisions", "detente", "developers", "develop", "developed",
            "developer", "developers", "developing", "development", "developments", "develop",
            "develop", "development", "developments", "developer", "developers", "development",
            "display", "didn't", "didn't", "did not", "didn't", "different",
            "differences", "difference", "differences", "different", "different", "different",
            "different", "director", "directors", "direction", "dissatisfied", "discovered",
            "design", "display", "dissonant", "distribution", "division", "document",
            "document", "document", "document", "documents", "does not", "doesn't",
            "does", "doesn't", "doesn't", "doing", "doing", "doing",
            "dollars", "don't", "doing", "don't", "don't", "don't know",
            "doesn't", "driving", "drink", "eclair", "feel", "efficient",
            "effort", "efforts", "her", "eligible", "embarrass", "emigre",
            "enough", "entree", "equipment", "equivalent", "else", "especially",
            "especially", "especially", "excellent", "exercise", "exchange", "exchanges",
            "excitement", "exchange", "exchanges", "experience", "experience", "experience",
            "experienced", "yet", "facade", "feature", "features", "familiar",
            "familiar", "familiar", "familiar", "field", "fields", "finally",
            "find", "finally", "friends", "first", "follow","following",
            "for a", "foreign", "for the", "forward", "forwards", "found",
            "forward", "forwards", "friend", "friendly", "friends", "from",
            "from the", "from the", "funeral", "few", "guarantee", "guard",
            "general", "great", "getting", "getting", "given", "giving",
            "global", "going", "going", "government", "government", "group",
            "groups", "grow", "guidelines", "had been", "hadn't", "have",
            "happen", "happened", "happening", "happens", "happened", "has been",
            "hasn't", "hasn't", "have been", "having", "haven't", "had",
            "he'll", "hearing", "helpful", "heart", "here's", "he said",
            "he was", "he", "himself", "help", "has", "his", "the", "there",
            "these", "they", "thing", "think", "this", "http:",
            "http://", "http:", "have", "having", "which", "I",
            "is not", "I'm", "I'd", "I'll", "idea", "ideas", "identify",
            "his", "it's the", "immediate", "immediately", "immediately", "important",
            "important", "impossible", "improvement", "improvement", "include", "indicate",
            "independent", "independent", "independence", "independent", "influence", "information",
            "information", "initial", "installed", "instead", "insurance", "in the",
            "in the", "interim", "in the", "in which", "isn't", "is the", "it's not", "it's not",
            "it'll", "it's", "it is", "initial", "interest", "interested", "interesting",
            "interests", "it's a", "it's the", "it was", "will", "with", "just", "judgment",
            "knowledge", "knowledge", "know", "known", "knows", "know", "known",
            "knows", "laboratory", "last year", "learning", "length", "let's", "lets him",
            "lets it", "level", "library", "library", "library", "like", "liked", "lieutenant",
            "live", "likely", "license", "little", "little", "like", "living",
            "love", "lonely", "looking", "maintenance", "making", "management",
            "maintain", "marriage", "may have been", "may have had", "member", "merchant",
            "message", "messages", "might have been", "might have had", "misspell", "misspelling",
            "misspellings", "make", "makes", "making", "money", "mortgage",
            "more", "must have been", "must have had", "myself", "my", "naive", "necessarily",
            "necessary", "necessarily", "necessary", "necessarily", "necessary", "negotiating",
            "know", "nothing", "never", "new", "now", "obedient", "occasion",
            "occasion", "occurred", "occurrence", "occurrence", "occur", "operator", "of its",
            "of the", "of the", "going", "other", "more", "one of", "one point",
            "on the", "on the", "only", "opposite", "operation", "opportunity", "opposite",
            "opposable", "opposite", "opportunities", "opportunity", "organization", "organized",
            "other", "out", "out of", "over the", "work", "would", "oxidant",
            "paper", "parliament", "part of", "payment", "payments", "picture",
            "piece", "pieces", "people", "people", "percent of", "percent to",
            "performance", "perhaps", "perhaps", "permanent", "permanent", "personally",
            "pleasant", "people", "problem", "problems", "provide", "possible",
            "position", "potentially", "pregnant", "presence", "problem", "problems",
            "prominent", "protege", "protege", "position", "progress", "putting",
            "power", "quarter", "quarters", "question", "questions", "questions",
            "questions", "question", "question", "questions", "really", "recommend",
            "recommend", "receive", "receive", "received", "receiving", "recommend",
            "recommendation", "recommendations", "recommended", "recognize", "record", "religious",
            "reluctant", "remember", "recommend", "representatives", "representatives", "represented",
            "represent", "research", "resolution", "resources", "respond", "response",
            "response", "responsibility", "responsible", "responsible", "responsibility", "restaurant",
            "restaurant", "result", "review", "reviewing", "rumors", "write", "rhythm",
            "said he", "said it", "said the", "said that", "said the", "schedule", "scheduled",
            "seance", "secretary", "section", "she", "selection", "sentence",
            "separate", "separate", "circumstances", "school", "she'll", "she said", "shining",
            "shipped", "should", "shouldn't", "should have been", "should have had", "shouldn't",
            "shouldn't", "shouldn't", "showing", "significant", "similar", "similar",
            "simply", "sincerely", "still", "same", "some", "some", "show",
            "social", "something", "something", "somewhat", "something", "sometimes",
            "so that", "sound", "sounds", "speech", "specifically", "specifically", "statement",
            "statements", "stand", "story", "story", "stop", "strength",
            "story", "struggle", "struggle", "student", "successful", "successfully", "successfully",
            "success", "successful", "sufficient", "supposed", "supposed", "surprise",
            "surprised", "swimming", "than", "that", "talked", "talking",
            "that", "technical", "the", "they", "tell the", "turmoil",
            "the", "this", "thanks", "that's", "that the", "that the",
            "the company", "the first", "the government", "there are", "there is", "themselves",
            "themselves", "the new", "theirs is", "their", "the same", "the two",
            "they'll", "they'll", "they're", "they're", "they've", "they've", "they'll",
            "there are", "there is", "they've", "that", "the", "their", "things",
            "this year", "than", "then", "thing", "things", "threatened",
            "this", "those", "that", "this", "time", "together", "the",
            "the", "take", "takes", "taking", "talking", "today", "together",
            "told the", "tomorrow", "tonight", "tonight", "to the", "totally",
            "totally", "to the", "toward", "traditionally", "transferred", "truly", "truly",
            "tried", "the", "that", "the", "understand", "understand", "under the",
            "United States", "unlike", "unpleasantly", "until", "using", "usually",
            "very", "virtually", "vis-a-vis", "very", "vulnerable", "was not",
            "what", "warrant", "wasn't", "want", "we'd", "we're", "we've",
            "when", "weren\u2019t", "weren\u2019t", "were", "what's", "which",
            "when the", "where's", "where", "which", "which the", "which",
            "who\u2019s", "who\u2019ve", "what", "wife", "weird", "which",
            "with", "will have been", "will have had", "will be", "windows", "with a",
            "with", "with the", "with the", "will", "want", "wanted",
            "wants", "who", "whole", "work", "won\u2019t",
            "won\u2019t", "would", "wouldn\u2019t", "would have been", "would have had", "would be",
            "wouldn\u2019t", "wouldn\u2019t", "write", "writing", "word", "wrote",
            "working", "with", "would", "way", "\u203b", "year",
            "years", "years", "you", "you\u2019d", "you\u2019re", "you are", "you\u2019re a",
            "you\u2019re an", "you\u2019re her", "you\u2019re here", "you\u2019re his", "you\u2019re my",
            "you\u2019re the", "you\u2019re their", "you\u2019re your", "your own", "you\u2019ve",
            "you", "you", "your"
    };
}
