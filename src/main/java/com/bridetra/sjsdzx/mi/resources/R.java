package com.bridetra.sjsdzx.mi.resources;

/**
 * 自定义资源
 */
public final class R {

	private R(){
		
	}
	
	/**
	 * 颜色值定义
	 */
	public static final class color{

		public static final int color_accent=2131034153;
		public static final int color_black=2131034154;
		public static final int color_control_normal=2131034155;
		public static final int color_gray=2131034156;
		public static final int color_gray_dark=2131034157;
		public static final int color_gray_light=2131034158;
		public static final int color_primary=2131034159;
		public static final int color_primary_dark=2131034160;
		public static final int color_white=2131034161;
		public static final int ic_launcher_background=2131034172;
	
		private color(){
			
		}
	}
	
	public static final class drawable{
		
		public static final int app_icon=2131165264;
		public static final int bg_navigation_header=2131165265;
		public static final int btn_bg_download=2131165266;
		public static final int button_background=2131165275;
		public static final int circle_big_red=2131165276;
		public static final int icon_settings=2131165277;
		public static final int notify_icon_small=2131165404;
		
		private drawable(){
			
		}
	}
	
	public static final class id{
		
		public static final int slogan_view_group = 2131231091;
		public static final int splash_container = 2131231094;
		
		private id(){
			
		}
	}
	
	public static final class layout{
		
		public static final int activity_splash = 2131427356;
		
		private layout(){
			
		}
	}
	
	public static final class mipmap{
		
		public static final int draw_ad_add_icon = 2131558402;
		public static final int draw_ad_header_icon = 2131558403;
		public static final int draw_ad_heart_icon = 2131558404;
		public static final int draw_ad_msg_icon = 2131558405;
		public static final int draw_ad_share_icon = 2131558406;
		public static final int draw_ad_video_pic_1 = 2131558407;
		public static final int draw_ad_video_pic_2 = 2131558408;
		public static final int draw_ad_video_pic_3 = 2131558409;
		public static final int draw_ad_video_pic_4 = 2131558410;
		public static final int draw_ad_video_pic_5 = 2131558411;
		public static final int ic_launcher = 2131558412;
		public static final int ic_launcher_foreground = 2131558413;
		public static final int ic_launcher_round = 2131558414;
		public static final int video_play_icon = 2131558415;
	
		private mipmap(){
			
		}
	}
	
	public static final class string{
		public static final int action_settings = 2131623963;
		public static final int app_name = 2131623965;
		public static final int hello_world = 2131623967;
		
		private string(){
			
		}
	}
	
	public static final class xml{
		
		public static final int file_paths = 2131820545;
		public static final int gdt_file_path = 2131820546;
		public static final int mimo_file_paths = 2131820547;
		public static final int network_security_config = 2131820548;
		
		private xml(){
			
		}
	}
	
}
