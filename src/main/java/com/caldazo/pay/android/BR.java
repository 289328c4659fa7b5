/*
 * Maps each bindable property name to a small int id, so that one value can be named by an int key
 * instead of a string. The ids run from 0 to 234 with no gaps or repeats. After _all they follow
 * the names in case-sensitive character order, where every uppercase letter sorts before every
 * lowercase one. The class holds no state and no behaviour; it is a flat table of constants.
 */
package com.caldazo.pay.android;

/**
 * Each field is a compile-time constant, so Java copies its value into every class that reads it;
 * renumbering here changes nothing in those classes until they are compiled again.
 */
public class BR {
  /**
   * _all takes 0, the id Android data binding reserves to mean that every property may have
   * changed, so no named property uses 0 and the named ids start at 1.
   */
  public static final int _all = 0;

  /**
   * AddOrUpdate and NickName come before accCount because uppercase 'A' and 'N' sort below
   * lowercase 'a'; inserting a new name anywhere before an existing field shifts every id after it
   * by one.
   */
  public static final int AddOrUpdate = 1;

  /**
   * NickName here and nickName at 165 differ only in the case of the first letter, so they are two
   * separate properties with separate ids, and a change keyed on one id is not keyed on the other.
   */
  public static final int NickName = 2;

  public static final int accCount = 3;

  public static final int accRankingDto = 4;

  public static final int account = 5;

  public static final int addImage = 6;

  public static final int address = 7;

  public static final int amount = 8;

  public static final int androidDownloadUrl = 9;

  public static final int aoiName = 10;

  public static final int appStoreEntity = 11;

  public static final int avatar = 12;

  public static final int background = 13;

  public static final int balance = 14;

  public static final int baseGroupCoast = 15;

  public static final int beautyType = 16;

  public static final int bottomClick = 17;

  public static final int callState = 18;

  public static final int canKick = 19;

  public static final int canSend = 20;

  public static final int canSetFieldController = 21;

  public static final int canSilent = 22;

  public static final int cancelI18nCode = 23;

  public static final int cancelText = 24;

  public static final int cartList = 25;

  public static final int chatData = 26;

  public static final int checkIn = 27;

  public static final int city = 28;

  public static final int colorIndex = 29;

  public static final int comment = 30;

  public static final int commentBean = 31;

  public static final int commentCount = 32;

  public static final int complaintEntity = 33;

  public static final int confirmI18nCode = 34;

  public static final int confirmText = 35;

  public static final int content = 36;

  public static final int conversation = 37;

  public static final int count = 38;

  public static final int country = 39;

  public static final int couponInfo = 40;

  public static final int currency = 41;

  public static final int currencyInfo = 42;

  /**
   * currency at 41, currencyInfo at 42 and curreny at 43 are three distinct names: currency is a
   * prefix of currencyInfo so it sorts first, and after the shared curren the 'c' sorts before
   * 'y'.
   */
  public static final int curreny = 43;

  public static final int date = 44;

  public static final int deliverNo = 45;

  public static final int detail = 46;

  public static final int discount = 47;

  public static final int discountMsg = 48;

  public static final int distance = 49;

  public static final int drawable = 50;

  public static final int duration = 51;

  public static final int dyNotice = 52;

  public static final int dyNoticeBean = 53;

  public static final int dynamicBean = 54;

  public static final int enable = 55;

  public static final int enterType = 56;

  public static final int expenseBook = 57;

  public static final int formatCountdown = 58;

  public static final int freeSecond = 59;

  public static final int friend = 60;

  public static final int gift = 61;

  public static final int globalOrder = 62;

  public static final int grapOrder = 63;

  public static final int gratuityInfo = 64;

  public static final int gratuityMsg = 65;

  public static final int groupCode = 66;

  public static final int groupImg = 67;

  public static final int groupName = 68;

  public static final int hasLogin = 69;

  public static final int hasMute = 70;

  public static final int hasSelectProducts = 71;

  public static final int hideChat = 72;

  public static final int hideLoading = 73;

  public static final int hintI18nCode = 74;

  public static final int icon = 75;

  public static final int identityTypeName = 76;

  public static final int imageAvatar = 77;

  public static final int imageUrl = 78;

  /**
   * imageUrl sits at 78, directly before imageUrl1 at 79 and imageUrl2 at 80, because a name that
   * is a prefix of another sorts first and the digit '1' sorts before '2'.
   */
  public static final int imageUrl1 = 79;

  public static final int imageUrl2 = 80;

  public static final int imageWidth = 81;

  public static final int incomeTotal = 82;

  public static final int info = 83;

  public static final int iosDownloadUrl = 84;

  public static final int isAddFriend = 85;

  public static final int isAddLost = 86;

  public static final int isAnswerd = 87;

  public static final int isAsc = 88;

  public static final int isAudience = 89;

  public static final int isBuyer = 90;

  public static final int isComingCall = 91;

  public static final int isDialog = 92;

  public static final int isExpanded = 93;

  public static final int isFriend = 94;

  public static final int isGoPlayApp = 95;

  public static final int isGroup = 96;

  public static final int isGroupLive = 97;

  public static final int isHandsFreeState = 98;

  public static final int isHide = 99;

  public static final int isInList = 100;

  public static final int isIncoming = 101;

  public static final int isLiveController = 102;

  public static final int isLiver = 103;

  public static final int isMuteState = 104;

  public static final int isMyselfOrder = 105;

  public static final int isOpen = 106;

  public static final int isPaymentReceipt = 107;

  public static final int isPrivate = 108;

  public static final int isPrivateTo = 109;

  public static final int isPublic = 110;

  public static final int isSelected = 111;

  /**
   * isSelf gets 112, one after isSelected, since the names match up to isSel and then 'e' sorts
   * before 'f'.
   */
  public static final int isSelf = 112;

  public static final int isSendOrReceive = 113;

  /**
   * isShow at 114 precedes isShowCountDown and the other isShow-prefixed names at 115 to 122,
   * since a prefix sorts before any longer name that extends it.
   */
  public static final int isShow = 114;

  public static final int isShowCountDown = 115;

  public static final int isShowDel = 116;

  public static final int isShowDiscount = 117;

  public static final int isShowDiscountMsg = 118;

  public static final int isShowHint = 119;

  public static final int isShowNickName = 120;

  public static final int isShowStore = 121;

  public static final int isShowType = 122;

  public static final int isSingleChoose = 123;

  public static final int isSubmit = 124;

  public static final int isSuperAdmin = 125;

  public static final int isSwift = 126;

  /**
   * isV comes after isSwift, as 'S' sorts before 'V', and before isVisibility, which it prefixes.
   */
  public static final int isV = 127;

  public static final int isVisibility = 128;

  public static final int isWatcherPay = 129;

  public static final int isZhCn = 130;

  /**
   * itemUrl follows the whole is-prefixed run because 't' sorts after 's', which is why the is
   * names keep the contiguous ids 85 to 130.
   */
  public static final int itemUrl = 131;

  public static final int lang = 132;

  public static final int language = 133;

  public static final int latitude = 134;

  public static final int leftRes = 135;

  public static final int letter = 136;

  public static final int liveApply = 137;

  public static final int liveData = 138;

  public static final int liveGold = 139;

  public static final int liveMessage = 140;

  public static final int liveMsg = 141;

  public static final int liveStatus = 142;

  public static final int logisticsDesc = 143;

  public static final int logisticsName = 144;

  public static final int logisticsType = 145;

  public static final int logisticsUrl = 146;

  public static final int longitude = 147;

  public static final int maxAmount = 148;

  public static final int member = 149;

  public static final int memberinfo = 150;

  public static final int merchant = 151;

  public static final int message = 152;

  public static final int messageCenterCount = 153;

  public static final int messageCount = 154;

  public static final int minAmount = 155;

  public static final int money = 156;

  public static final int msg = 157;

  public static final int msgCount = 158;

  public static final int msgI18nCode = 159;

  public static final int msgInfo = 160;

  public static final int name = 161;

  public static final int nameMsg = 162;

  public static final int nearByPeople = 163;

  public static final int needApply = 164;

  public static final int nickName = 165;

  public static final int notMsg = 166;

  public static final int num = 167;

  public static final int order = 168;

  public static final int orderDetail = 169;

  public static final int orderManageDto = 170;

  public static final int orderOver = 171;

  public static final int orderOverTwo = 172;

  public static final int orderStatus = 173;

  public static final int outAccount = 174;

  public static final int payInfo = 175;

  public static final int payLive = 176;

  public static final int payoutTotal = 177;

  public static final int platformIcon = 178;

  public static final int platformName = 179;

  public static final int playbackLive = 180;

  public static final int position = 181;

  public static final int postagePlus = 182;

  public static final int postageTotal = 183;

  public static final int praiseBean = 184;

  public static final int privateMessage = 185;

  public static final int produceInfo = 186;

  public static final int product = 187;

  public static final int productEntity = 188;

  public static final int purchases = 189;

  public static final int qrcodeUrl = 190;

  public static final int recharge = 191;

  public static final int recommend = 192;

  public static final int redPacketInfo = 193;

  public static final int redpackt = 194;

  public static final int remark = 195;

  public static final int reply = 196;

  public static final int rightCollect = 197;

  public static final int rightRes = 198;

  public static final int rightResDel = 199;

  public static final int rightText = 200;

  public static final int selectDate = 201;

  public static final int sendGift = 202;

  public static final int shareContent = 203;

  public static final int shareTitle = 204;

  public static final int signRecord = 205;

  public static final int status = 206;

  public static final int store = 207;

  public static final int storeType = 208;

  public static final int style = 209;

  public static final int subConstant = 210;

  public static final int tagId = 211;

  public static final int tagName = 212;

  public static final int text = 213;

  public static final int textColor = 214;

  public static final int title = 215;

  /**
   * titleI18nCode, titleLeftI18nCode and titleLeftText take 216 to 218: capital 'I' sorts below
   * 'L' and 'T', so each I18nCode name precedes its Text twin, as the Right pair does at 219 and
   * 220.
   */
  public static final int titleI18nCode = 216;

  public static final int titleLeftI18nCode = 217;

  public static final int titleLeftText = 218;

  public static final int titleRightI18nCode = 219;

  public static final int titleRightText = 220;

  public static final int titleText = 221;

  public static final int toChatImageUrl = 222;

  public static final int toChatNickName = 223;

  public static final int total = 224;

  public static final int totalGolds = 225;

  public static final int typeStatus = 226;

  public static final int url = 227;

  public static final int user = 228;

  public static final int userAvatar = 229;

  /**
   * userAvater is its own property at 230, separate from userAvatar at 229; the two match through
   * userAvat, and 'a' sorts before 'e'.
   */
  public static final int userAvater = 230;

  public static final int userInfo = 231;

  public static final int vApply = 232;

  /**
   * viewHight gets 233 after vApply at 232 because their second characters compare as uppercase
   * 'A' against lowercase 'i'.
   */
  public static final int viewHight = 233;

  /**
   * wishmeLive holds the highest id, 234, so the table has 235 entries counting _all; a new name
   * sorting after it would take 235 without moving any existing id.
   */
  public static final int wishmeLive = 234;
}
