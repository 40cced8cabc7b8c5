package com.mirilor.fantasyland;

public final class R {
    public static final class array {
        public static final int themes_list=0x7f070000;
        public static final int themes_list_values=0x7f070001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int acaciatree1=0x7f020000;
        public static final int acaciatree1b=0x7f020001;
        public static final int acaciatree1s=0x7f020002;
        public static final int acaciatree1t=0x7f020003;
        public static final int atmoearth=0x7f020004;
        public static final int atmomoon=0x7f020005;
        public static final int backsky=0x7f020006;
        public static final int branch2=0x7f020007;
        public static final int branch2b=0x7f020008;
        public static final int branch2s=0x7f020009;
        public static final int branch2t=0x7f02000a;
        public static final int brtimg=0x7f02000b;
        public static final int earthtexsmall=0x7f02000c;
        public static final int earthtexsmalls=0x7f02000d;
        public static final int earthtexsmallt=0x7f02000e;
        public static final int fleave1=0x7f02000f;
        public static final int fleave1b=0x7f020010;
        public static final int fleave1bl=0x7f020011;
        public static final int fleave1blb=0x7f020012;
        public static final int fleave1bls=0x7f020013;
        public static final int fleave1blt=0x7f020014;
        public static final int fleave1s=0x7f020015;
        public static final int fleave1t=0x7f020016;
        public static final int fleave2=0x7f020017;
        public static final int fleave2b=0x7f020018;
        public static final int fleave2bl=0x7f020019;
        public static final int fleave2blb=0x7f02001a;
        public static final int fleave2bls=0x7f02001b;
        public static final int fleave2blt=0x7f02001c;
        public static final int fleave2s=0x7f02001d;
        public static final int fleave2t=0x7f02001e;
        public static final int frontskysmall=0x7f02001f;
        public static final int frontskysmalls=0x7f020020;
        public static final int frontskysmallt=0x7f020021;
        public static final int grasscolorh=0x7f020022;
        public static final int grasscolorhb=0x7f020023;
        public static final int grasscolorhs1=0x7f020024;
        public static final int grasscolorht=0x7f020025;
        public static final int grasscolorm=0x7f020026;
        public static final int grasscolormb=0x7f020027;
        public static final int grasscolorms=0x7f020028;
        public static final int grasscolormt=0x7f020029;
        public static final int grasslow=0x7f02002a;
        public static final int icon=0x7f02002b;
        public static final int kormos2=0x7f02002c;
        public static final int mainactbckgrnd=0x7f02002d;
        public static final int mainactbckgrndland=0x7f02002e;
        public static final int moon=0x7f02002f;
        public static final int moonssbump=0x7f020030;
        public static final int particlesfog=0x7f020031;
        public static final int pinetree=0x7f020032;
        public static final int pinetreeb=0x7f020033;
        public static final int pinetrees=0x7f020034;
        public static final int pinetreet=0x7f020035;
        public static final int plant1=0x7f020036;
        public static final int plant1b=0x7f020037;
        public static final int plant1s=0x7f020038;
        public static final int plant1t=0x7f020039;
        public static final int shinestar1=0x7f02003a;
        public static final int spritefog=0x7f02003b;
        public static final int spritefog1=0x7f02003c;
        public static final int spritefog2=0x7f02003d;
        public static final int treesbackleft=0x7f02003e;
        public static final int wellcomescreen=0x7f02003f;
    }
    public static final class id {
        public static final int button1=0x7f080006;
        public static final int button2=0x7f080005;
        public static final int imageView1=0x7f080001;
        public static final int seekBar1=0x7f080007;
        public static final int seekBar2=0x7f080002;
        public static final int seekBar3=0x7f080000;
        public static final int textView1=0x7f080004;
        public static final int textView2=0x7f080003;
    }
    public static final class layout {
        public static final int brtact=0x7f030000;
        public static final int frames=0x7f030001;
        public static final int main=0x7f030002;
        public static final int prefact=0x7f030003;
    }
    public static final class raw {
        public static final int atmoearth1=0x7f050000;
        public static final int branchmorf1=0x7f050001;
        public static final int branchmorf2=0x7f050002;
        public static final int branchmorf3=0x7f050003;
        public static final int fog1a=0x7f050004;
        public static final int grassa1=0x7f050005;
        public static final int grassa2=0x7f050006;
        public static final int moon=0x7f050007;
        public static final int sky2=0x7f050008;
        public static final int sqr1=0x7f050009;
        public static final int sqr1b=0x7f05000a;
        public static final int sqr1c=0x7f05000b;
        public static final int sqrtb=0x7f05000c;
        public static final int sqrtd=0x7f05000d;
        public static final int starshin=0x7f05000e;
    }
    public static final class string {
        public static final int air_speed=0x7f060006;
        public static final int air_speed_sellected=0x7f060007;
        public static final int app_name=0x7f06001f;
        public static final int change_planet_brt=0x7f060014;
        public static final int change_sky_brt=0x7f060012;
        public static final int description=0x7f060020;
        public static final int draw_leaves=0x7f060008;
        public static final int draw_leaves_key=0x7f060009;
        public static final int draw_stars=0x7f06000d;
        public static final int draw_stars_key=0x7f06000e;
        public static final int frames_per_sec=0x7f060017;
        public static final int frames_per_sec_selected=0x7f060018;
        public static final int general_settings=0x7f060016;
        public static final int hello=0x7f06001e;
        public static final int leaves_quantity=0x7f06000a;
        public static final int leaves_quantity_sellected=0x7f06000b;
        public static final int main_btn1=0x7f06001c;
        public static final int main_lbl1=0x7f06001d;
        public static final int moon_speed=0x7f060004;
        public static final int moon_speed_sellected=0x7f060005;
        public static final int planet_brt_sellected=0x7f060015;
        public static final int planet_speed=0x7f060002;
        public static final int planet_speed_sellected=0x7f060003;
        public static final int scene_color_settings=0x7f060011;
        public static final int scene_physics=0x7f060001;
        public static final int sky_brt_sellected=0x7f060013;
        public static final int sky_settings=0x7f06000c;
        public static final int stars_number_max=0x7f06000f;
        public static final int stars_number_sellected=0x7f060010;
        public static final int themes_sellect=0x7f06001a;
        public static final int themes_sellected=0x7f06001b;
        public static final int themes_settings=0x7f060019;
        public static final int wallpaper_settings=0x7f060000;
    }
    public static final class xml {
        public static final int preferencescreen=0x7f040000;
        public static final int settings=0x7f040001;
    }
}
