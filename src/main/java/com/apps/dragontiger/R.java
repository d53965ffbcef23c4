package com.apps.dragontiger;

public final class R {

    private R() {
    }

    public static final class color {

        public static final int black = 0x7f050021;
        public static final int mtrl_textinput_default_box_stroke_color = 0x7f0502e9;
        public static final int purple_200 = 0x7f0502f8;
        public static final int purple_500 = 0x7f0502f9;
        public static final int purple_700 = 0x7f0502fa;
        public static final int teal_200 = 0x7f050307;
        public static final int teal_700 = 0x7f050308;
        public static final int theme = 0x7f050309;
        public static final int white = 0x7f05030c;

        private color() {
        }
    }

    public static final class drawable {

        public static final int adds = 0x7f070078;
        public static final int adult = 0x7f070079;
        public static final int back_arrow = 0x7f07007c;
        public static final int black = 0x7f07007d;
        public static final int button_back = 0x7f070086;
        public static final int buy = 0x7f070087;
        public static final int calender = 0x7f070088;
        public static final int card1 = 0x7f070089;
        public static final int card2 = 0x7f07008a;
        public static final int club = 0x7f07008b;
        public static final int copy = 0x7f07008c;
        public static final int diamond = 0x7f070092;
        public static final int fund = 0x7f070093;
        public static final int heart = 0x7f070094;
        public static final int home = 0x7f070095;
        public static final int ic_launcher_background = 0x7f0700a0;
        public static final int ic_launcher_foreground = 0x7f0700a1;
        public static final int logo = 0x7f0700ab;
        public static final int man = 0x7f0700b7;
        public static final int medal = 0x7f0700c2;
        public static final int menu = 0x7f0700c3;
        public static final int money = 0x7f0700c4;
        public static final int out = 0x7f0700f8;
        public static final int pasbook = 0x7f0700f9;
        public static final int popup_background = 0x7f0700fa;
        public static final int qr = 0x7f0700fb;
        public static final int red = 0x7f0700fc;
        public static final int round_back = 0x7f0700fd;
        public static final int round_solid = 0x7f0700fe;
        public static final int share = 0x7f0700ff;
        public static final int spade = 0x7f070100;
        public static final int sqr_back = 0x7f070101;
        public static final int support = 0x7f070102;
        public static final int time = 0x7f070104;
        public static final int trophy = 0x7f070107;
        public static final int wallet = 0x7f070108;
        public static final int wallet_bg = 0x7f070109;
        public static final int withdraw = 0x7f07010a;

        private drawable() {
        }
    }

    public static final class id {

        public static final int banner = 0x7f080059;
        public static final int btnAdd = 0x7f080066;
        public static final int btnLogin = 0x7f080067;
        public static final int btnRegister = 0x7f080068;
        public static final int btnSearch = 0x7f080069;
        public static final int btnSubmit = 0x7f08006a;
        public static final int btnWithdraw = 0x7f08006b;
        public static final int copy_upi = 0x7f08008c;
        public static final int cvLive = 0x7f080094;
        public static final int cvMin = 0x7f080095;
        public static final int dragon = 0x7f0800b2;
        public static final int dragon10 = 0x7f0800b3;
        public static final int dragon2 = 0x7f0800b4;
        public static final int dragon3 = 0x7f0800b5;
        public static final int dragon4 = 0x7f0800b6;
        public static final int dragon5 = 0x7f0800b7;
        public static final int dragon6 = 0x7f0800b8;
        public static final int dragon7 = 0x7f0800b9;
        public static final int dragon8 = 0x7f0800ba;
        public static final int dragon9 = 0x7f0800bb;
        public static final int dragonA = 0x7f0800bc;
        public static final int dragonBlackRate = 0x7f0800bd;
        public static final int dragonEvenRate = 0x7f0800be;
        public static final int dragonJ = 0x7f0800bf;
        public static final int dragonK = 0x7f0800c0;
        public static final int dragonNumberRate = 0x7f0800c1;
        public static final int dragonOddRate = 0x7f0800c2;
        public static final int dragonQ = 0x7f0800c3;
        public static final int dragonRate = 0x7f0800c4;
        public static final int dragonRedRate = 0x7f0800c5;
        public static final int dragon_black = 0x7f0800c6;
        public static final int dragon_even = 0x7f0800c7;
        public static final int dragon_odd = 0x7f0800c8;
        public static final int dragon_red = 0x7f0800c9;
        public static final int drawerLayout = 0x7f0800ca;
        public static final int etAmount = 0x7f0800da;
        public static final int etDate = 0x7f0800db;
        public static final int etMobile = 0x7f0800dc;
        public static final int etName = 0x7f0800dd;
        public static final int etPassword = 0x7f0800de;
        public static final int etRemark = 0x7f0800df;
        public static final int etUtr = 0x7f0800e0;
        public static final int flipper = 0x7f0800f0;
        public static final int ivBack = 0x7f080114;
        public static final int ivMenu = 0x7f080115;
        public static final int llProfile = 0x7f080122;
        public static final int llSupport = 0x7f080123;
        public static final int llWallet = 0x7f080124;
        public static final int logout = 0x7f080125;
        public static final int main = 0x7f080127;
        public static final int menu_log = 0x7f080141;
        public static final int menu_min_play = 0x7f080142;
        public static final int menu_min_win = 0x7f080143;
        public static final int menu_play = 0x7f080144;
        public static final int menu_win = 0x7f080145;
        public static final int navmenu = 0x7f08016f;
        public static final int pair = 0x7f080190;
        public static final int pairRate = 0x7f080191;
        public static final int playHistory = 0x7f08019d;
        public static final int playMinHistory = 0x7f08019e;
        public static final int qr = 0x7f0801a4;
        public static final int rvLive = 0x7f0801b0;
        public static final int swipeContainer = 0x7f0801ee;
        public static final int tie = 0x7f08020d;
        public static final int tieRate = 0x7f08020e;
        public static final int tiger = 0x7f08020f;
        public static final int tiger10 = 0x7f080210;
        public static final int tiger2 = 0x7f080211;
        public static final int tiger3 = 0x7f080212;
        public static final int tiger4 = 0x7f080213;
        public static final int tiger5 = 0x7f080214;
        public static final int tiger6 = 0x7f080215;
        public static final int tiger7 = 0x7f080216;
        public static final int tiger8 = 0x7f080217;
        public static final int tiger9 = 0x7f080218;
        public static final int tigerA = 0x7f080219;
        public static final int tigerBlackRate = 0x7f08021a;
        public static final int tigerEvenRate = 0x7f08021b;
        public static final int tigerJ = 0x7f08021c;
        public static final int tigerK = 0x7f08021d;
        public static final int tigerNumberRate = 0x7f08021e;
        public static final int tigerOddRate = 0x7f08021f;
        public static final int tigerQ = 0x7f080220;
        public static final int tigerRate = 0x7f080221;
        public static final int tigerRedRate = 0x7f080222;
        public static final int tiger_black = 0x7f080223;
        public static final int tiger_even = 0x7f080224;
        public static final int tiger_odd = 0x7f080225;
        public static final int tiger_red = 0x7f080226;
        public static final int tol = 0x7f08022c;
        public static final int tvContact = 0x7f08023b;
        public static final int tvDate = 0x7f08023c;
        public static final int tvDragonCard = 0x7f08023d;
        public static final int tvDragonColor = 0x7f08023e;
        public static final int tvDragonOE = 0x7f08023f;
        public static final int tvForgot = 0x7f080240;
        public static final int tvGame = 0x7f080241;
        public static final int tvGameId = 0x7f080242;
        public static final int tvGameType = 0x7f080243;
        public static final int tvLogin = 0x7f080244;
        public static final int tvMinute = 0x7f080245;
        public static final int tvName = 0x7f080246;
        public static final int tvPair = 0x7f080247;
        public static final int tvPhone = 0x7f080248;
        public static final int tvPoint = 0x7f080249;
        public static final int tvPoints = 0x7f08024a;
        public static final int tvRange = 0x7f08024b;
        public static final int tvResult = 0x7f08024c;
        public static final int tvSecond = 0x7f08024d;
        public static final int tvSubmit = 0x7f08024e;
        public static final int tvTigerCard = 0x7f08024f;
        public static final int tvTigerColor = 0x7f080250;
        public static final int tvTigerOE = 0x7f080251;
        public static final int tvType = 0x7f080252;
        public static final int tvWallet = 0x7f080253;
        public static final int tvWinner = 0x7f080254;
        public static final int tvWinningPoints = 0x7f080255;
        public static final int upi_id = 0x7f08025a;
        public static final int wallet = 0x7f080266;
        public static final int winHistory = 0x7f080268;
        public static final int winMinHistory = 0x7f080269;
        public static final int withdrawTime = 0x7f08026c;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_deposit = 0x7f0b001c;
        public static final int activity_home = 0x7f0b001d;
        public static final int activity_live = 0x7f0b001e;
        public static final int activity_login = 0x7f0b001f;
        public static final int activity_main = 0x7f0b0020;
        public static final int activity_min = 0x7f0b0021;
        public static final int activity_min_result_history = 0x7f0b0022;
        public static final int activity_new_deposit = 0x7f0b0023;
        public static final int activity_play_history = 0x7f0b0024;
        public static final int activity_play_min_history = 0x7f0b0025;
        public static final int activity_register = 0x7f0b0026;
        public static final int activity_result_history = 0x7f0b0027;
        public static final int activity_win_history = 0x7f0b0029;
        public static final int activity_win_min_history = 0x7f0b002a;
        public static final int activity_withdraw = 0x7f0b002b;
        public static final int home_result_design = 0x7f0b003c;
        public static final int navheader = 0x7f0b0072;
        public static final int play_history_design = 0x7f0b0079;
        public static final int popup_form = 0x7f0b007a;
        public static final int result_history_design = 0x7f0b007b;
        public static final int win_history_design = 0x7f0b0080;

        private layout() {
        }
    }

    public static final class menu {

        public static final int index_menu = 0x7f0d0000;

        private menu() {
        }
    }

    public static final class mipmap {

        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_round = 0x7f0e0001;

        private mipmap() {
        }
    }

    public static final class string {

        public static final int app_name = 0x7f10001c;

        private string() {
        }
    }

    public static final class style {

        public static final int Theme_DragonTiger = 0x7f110227;
        public static final int Theme_DragonTiger_NoActionBar = 0x7f110228;

        private style() {
        }
    }

    public static final class xml {

        public static final int backup_rules = 0x7f130000;
        public static final int data_extraction_rules = 0x7f130001;

        private xml() {
        }
    }
}
