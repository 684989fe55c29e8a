/*
 * Draws a dated chart from applet parameters: up to five point series, plus optional rainfall
 * bars, two temperature lines, a water temperature line and a temperature-range band. init parses
 * every parameter into the fields, tracks the data's maximum and minimum, and sets the start and
 * end calendars. paint then lays out a legend, axis ticks and day labels on the applet's Graphics,
 * and draws the data into an offscreen image that it copies onto the plot area last. Any exception
 * in init sets err, and paint then shows only an error message.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Calendar;
import java.util.StringTokenizer;

public class gwrite extends Applet{

	/**
	 * Applet size, read once in init; every later layout calculation in paint uses this value.
	 */
	Dimension d;
	Image	offs;
	Graphics	grf;

	/**
	 * Shared loop index: daydisp reads it as the day column, so it must hold the current day when
	 * daydisp is called.
	 */
	int i;
	int nissu;
	/**
	 * Dates of the point records as MMDD integers, for example 1231 for December 31; the same
	 * layout is used by uryhizuke and kaihizuke.
	 */
	int hizuke[];
	int uryou[];
	int uryhizuke[];
	double kaion[];
	int kaihizuke[];
	double kionhaba[][];
	double guraf[][];
	/**
	 * Running maximum and minimum over all data. They start at 1 and 0, so the default axis always
	 * covers at least 0 to 1.
	 */
	double saiko=1;
	double saite=0;
	int err=0;
	/**
	 * Five name slots, matched index by index with the five default colours in line_color.
	 */
	String point[]={" "," "," "," "," "};
	int pointsu=0;
	int p=0;
	double ymax,ymin=0;
	/**
	 * Calendar DAY_OF_WEEK value; when non-zero and days are narrow, only dates falling on this
	 * weekday get labels.
	 */
	int syear,youbi=0;
	double kion1[],kion2[];
	Calendar cal1,cal2;

	{
	cal1= Calendar.getInstance();
	cal2= Calendar.getInstance();
	}
	int line_color[]={Integer.parseInt("0000cc",16),Integer.parseInt("ff00ff",16),
			Integer.parseInt("00ffff",16),Integer.parseInt("00bb33",16),Integer.parseInt("ff0000",16)};
	int uryou_color=Integer.parseInt("0088ff",16),kion1_color=Integer.parseInt("99ff33",16);
	int kion2_color=Integer.parseInt("ffcc00",16),kaion_color=Integer.parseInt("0066ff",16);
	int kionhaba_color=Integer.parseInt("ffffbb",16);
	String uryou_name,kion1_name,kion2_name,kaion_name,kionhaba_name;

	public void paint( Graphics g ){
		if (err!=1){
			Font	font=new Font("SansSerif",Font.PLAIN,13);
			g.setFont(font);
			String s;
			int mm,dd;
			int x=30;
			int y=d.height-27;
			int ps=30;
			p=0;
			while(p<pointsu) {
				s=point[p];
				g.setColor(new Color(line_color[p]));
				g.drawLine(ps,5,ps+15,5);
				g.setColor(Color.black);//黒字でポイント名を表記
				g.drawString(s,ps+20,10);
				int sw=getFontMetrics(font).stringWidth(s);
				ps=ps+sw+30;
				p++;
			}
			if(kionhaba_name!=null){
				s=kionhaba_name;g.setColor(new Color(kionhaba_color));
				g.fillRect(ps,2,5,8);
				g.setColor(Color.black);//黒字で気温幅名を表記
				g.drawString(s,ps+8,10);
				int sw=getFontMetrics(font).stringWidth(s);
				ps=ps+sw+20;
			}
			if(uryou_name!=null){
				s=uryou_name;g.setColor(new Color(uryou_color));g.fillRect(ps,2,5,8);
				g.setColor(Color.black);//黒字で雨量名を表記
				g.drawString(s,ps+8,10);
				int sw=getFontMetrics(font).stringWidth(s);
				ps=ps+sw+20;
			}
			if(kion1_name!=null){
				s=kion1_name;g.setColor(new Color(kion1_color));
				g.drawLine(ps,5,ps+15,5);
				g.setColor(Color.black);//黒字で温度名を表記
				g.drawString(s,ps+20,10);
				int sw=getFontMetrics(font).stringWidth(s);
				ps=ps+sw+30;
			}
			if(kion2_name!=null){
				s=kion2_name;g.setColor(new Color(kion2_color));
				g.drawLine(ps,5,ps+15,5);
				g.setColor(Color.black);//黒字で温度名を表記
				g.drawString(s,ps+20,10);
				int sw=getFontMetrics(font).stringWidth(s);
				ps=ps+sw+30;
			}
			if(kaion_name!=null){
				s=kaion_name;g.setColor(new Color(kaion_color));g.drawLine(ps,5,ps+15,5);
				g.setColor(Color.black);//黒字で温度名を表記
				g.drawString(s,ps+20,10);
			}

			//横軸の1日あたりの幅と縦軸の目盛り間隔
			int cpos=daycount(cal1,cal2);
			// Pixels per day, by integer division: a width of 500 over 30 days gives 455/30 = 15.
			int xx=(d.width-45)/cpos;
			int xe=d.width-10;

			double yy=ymax-ymin;
			double yme=0,yt;
			// Pixels per data unit along the axis picks the tick step: y=273 over a range of 10
			// gives 27.3, so the step is 1.
			yt=y/yy;
			if(yt>90)yme=0.2;
			else if(yt>40)yme=0.5;
			else if(yt>20)yme=1;
			else if(yt>10)yme=2;
			else if(yt>5)yme=5;
			else if(yt>2)yme=10;
			else if(yt>1)yme=20;
			else if(yt>0.4)yme=50;
			else if(yt>0.2)yme=100;
			else if(yt>0.1)yme=200;
			else if(yt>0.05)yme=500;
			else yme=2000;
			// From here yy means pixels per unit for plotting, because the offscreen image is
			// height-40 tall and covers the whole ymin..ymax range.
			yy=(d.height-40)/yy;
			int y0=(int)(y+ymin*yy);

			//グラフ描画用のオフスクリーンイメージ
			offs=createImage(d.width-40,d.height-40);
			grf=offs.getGraphics();
			// grfy0 is the offscreen row of value zero. With a height of 340, ymin=-5 and a range
			// of 15, yy=20 and grfy0 = 300-100 = 200.
			int grfw=d.width-40,grfy0=(int)(d.height-40+ymin*yy);

			//気温幅の表示
			if(kionhaba!=null){
				grf.setColor(new Color(kionhaba_color));
				for(i=0;i<kionhaba.length;i++){
					int sa;
					// Both ends are rounded away from zero by 0.9 pixel, so thin bands stay
					// visible; the rectangle then spans from the upper value down to the lower
					// one, centred on the day.
					if(kionhaba[i][1]>0)sa=(int)(kionhaba[i][1]*yy+0.9);
					else sa=(int)(kionhaba[i][1]*yy-0.9);
					int kionhabayy;
					if(kionhaba[i][0]>0)kionhabayy=(int)(kionhaba[i][0]*yy+0.9);
					else kionhabayy=(int)(kionhaba[i][0]*yy-0.9);
					sa=kionhabayy-sa;
					grf.fillRect(xx*i-xx/2,grfy0-kionhabayy,xx,sa);
				}
			}

			g.setColor(Color.black);
			g.drawLine(x,y,x,y-(int)(ymax*yy-ymin*yy));
			g.drawLine(x,y,xe,y);
			if(ymin<0){
				grf.setColor(Color.darkGray);
				grf.drawLine(0,grfy0,grfw,grfy0);
				g.drawString("0",10,y0+5);
				// Negative ticks step down from zero while they stay within ymin. A gridline is
				// drawn only strictly above ymin, but the label is also drawn at ymin itself.
				for(i=1;-1.0*yme*i>=ymin;i++){
					if(-1.0*yme*i>ymin)
					grf.drawLine(0,(int)(grfy0+yy*yme*i),grfw,(int)(grfy0+yy*yme*i));
					g.setColor(Color.black);
					g.drawString(zahyo(-1.0*yme*i),3,(int)(y0+yy*yme*i)+5);
			}
			}
			for(i=1;yme*i<ymax;i++){
				if(ymin<=yme*i){
					grf.setColor(Color.darkGray);
					grf.drawLine(0,(int)(grfy0-yy*yme*i),grfw,(int)(grfy0-yy*yme*i));
					g.setColor(Color.black);
					if(yme*i<1000)g.drawString(zahyo(yme*i),10,(int)(y0-yy*yme*i)+5);
					else g.drawString(zahyo(yme*i),3,(int)(y0-yy*yme*i)+5);
				}
			}

			g.setFont(new Font("SansSerif",Font.PLAIN,10));
			// Shows the number of records above a short rule and the number of days spanned below
			// it.
			g.drawString("" +nissu,5,y+15); g.drawLine(5,y+16,20,y+16);
			g.drawString("" +(cpos+1),5,y+25);
			g.drawString("S" +cal1.get(cal1.YEAR),3,20);
			// E and the end year appear only when the data crosses a year boundary.
			if (cal1.get(cal1.YEAR)!=cal2.get(cal2.YEAR)) g.drawString("E" +cal2.get(cal1.YEAR),3,30);

			//データの最終日の月日の表示
				i=nissu-1;
				// Splits the last record's MMDD into month and day for the label at the right end
				// of the axis.
				mm=hizuke[i]/100;dd=hizuke[i]%100;
			grf.drawLine(xx*cpos,d.height-42,xx*cpos,d.height-41);
			if(mm<10)g.drawString("" +mm,33+xx*cpos+4,y+9);
			if(mm>9)g.drawString("" +mm,30+xx*cpos+4,y+9);
			g.drawLine(x+xx*cpos+6,y+15,x+xx*cpos+11,y+10);
			if(dd<10)g.drawString("" +dd,33+xx*cpos+4,y+25);
			if(dd>9)g.drawString("" +dd,31+xx*cpos+4,y+25);
				int yer,mon,w;
				yer=cal1.get(cal1.YEAR);
				mon=cal1.get(cal1.MONTH);
				Calendar cal3=Calendar.getInstance();
				dd=cal1.get(cal1.DATE);
				cal3.set(Calendar.YEAR,yer);
				cal3.set(Calendar.MONTH,mon);
				// Starts one day before the first date, because the loop adds a day before it
				// reads each date.
				cal3.set(Calendar.DATE,dd-1);

			//日付の表示
			for(i=0;i<cpos;i++){
				cal3.add(Calendar.DATE,+1);
				mm=cal3.get(cal3.MONTH)+1;
				dd=cal3.get(cal3.DATE);
				w=cal3.get(cal3.DAY_OF_WEEK);

				// Label density follows column width. Above 13 px every day gets a label;
				// otherwise the youbi weekday is used, or days 1, 5, 10 and so on (skipping the
				// 30th), or 1, 10 and 20, or only 1 and 15.
				if(xx>13)daydisp(g,x,xx,y,mm,dd);
				else if(youbi!=0 && xx>1){if(youbi==w)daydisp(g,x,xx,y,mm,dd);}
				else if(xx>2){if(dd==1 || dd!=30 && dd%5==0)daydisp(g,x,xx,y,mm,dd);}
				else if(xx>1){if(dd==1 || dd!=30 && dd%10==0)daydisp(g,x,xx,y,mm,dd);}
				else if(dd==1 || dd==15)daydisp(g,x,xx,y,mm,dd);
				}

			//降雨
			if(uryou!=null){
				grf.setColor(new Color(uryou_color));
				int uryouyy,uryouxx;
				cpos=0;
				yer=cal1.get(cal1.YEAR);
				cal2.set(Calendar.YEAR,yer);
				mon=0;dd=0;
				for(i=0;i<uryou.length;i++){
					mon=uryhizuke[i]/100-1;dd=uryhizuke[i]%100;
					// A date smaller than the one before means the year has rolled over, as when
					// 1231 is followed by 0101.
					if(i!=0 && uryhizuke[i]<uryhizuke[i-1]){yer=cal2.get(cal2.YEAR)+1;
					cal2.set(Calendar.YEAR,yer);}
					cal2.set(Calendar.MONTH,mon);
					cal2.set(Calendar.DATE,dd);
					cpos=daycount(cal1,cal2);
					uryouyy=(int)(uryou[i]*yy+0.9);
					// Inset of one fifth of the column on each side: xx=20 gives 4, so the bar is
					// 12 px wide. Below xx=4 the inset is 0 and the bar fills the column.
					uryouxx=(int)((xx+1)*0.2);
					if(uryouxx!=0){
						grf.fillRect(xx*cpos-xx/2+uryouxx,grfy0-uryouyy,xx-uryouxx*2,uryouyy);
						// Values above ymax are clipped, so their number is written near the top
						// instead.
						if(ymax<uryou[i])grf.drawString(""+uryou[i],xx*cpos-20,80);
					}else{
						grf.fillRect(xx*cpos-xx/2,grfy0-uryouyy,xx,uryouyy);
						if(ymax<uryou[i])grf.drawString(""+uryou[i],xx*cpos-20,80);
					}
				}
			}

			//気温1
			if(kion1!=null){
				grf.setColor(new Color(kion1_color));
				cpos=0;
				// Temperatures are placed by array index, one per day from the first column, with
				// no dates of their own.
				for(i=1;i<kion1.length;i++){
					grf.drawLine(xx*(i-1),(int)(grfy0-yy*kion1[i-1]),
							xx*(i),(int)(grfy0-yy*kion1[i]));
				}
			}

			//気温2
			if(kion2!=null){
				grf.setColor(new Color(kion2_color));
				cpos=0;
				for(i=1;i<kion2.length;i++){
					grf.drawLine(xx*(i-1),(int)(grfy0-yy*kion2[i-1]),
							xx*(i),(int)(grfy0-yy*kion2[i]));
				}
			}

			//海水温の表示
			if(kaion!=null){
				grf.setColor(new Color(kaion_color));
				double zenjitu;
				int zcpos;
				zenjitu=0;zcpos=0;cpos=0;yer=cal1.get(cal1.YEAR);
				cal2.set(Calendar.YEAR,yer);mon=0;dd=0;
				for(i=0;i<kaion.length;i++){
					if(i==0){mon=kaihizuke[i]/100-1;
					dd=kaihizuke[i]%100;
					cal2.set(Calendar.MONTH,mon);
					cal2.set(Calendar.DATE,dd);
					cpos=daycount(cal1,cal2);
					zcpos=cpos;
				}
				else {
					mon=kaihizuke[i]/100-1;dd=kaihizuke[i]%100;
					zcpos=cpos;
					if(kaihizuke[i]<kaihizuke[i-1]){yer=cal2.get(cal2.YEAR)+1;
					cal2.set(Calendar.YEAR,yer);}
					cal2.set(Calendar.MONTH,mon);
					cal2.set(Calendar.DATE,dd);
					cpos=daycount(cal1,cal2);
					zenjitu=kaion[i-1];
					// A zero value counts as missing: a segment is drawn only when both ends are
					// non-zero.
					if(zenjitu!=0 && kaion[i]!=0){
						grf.drawLine(xx*zcpos,
							(int)(grfy0-yy*zenjitu),xx*cpos,(int)(grfy0-yy*kaion[i]));}
				}
				}
			}

			//グラフ表記
			for(p=0;p<pointsu;p++){grf.setColor(new Color(line_color[p]));
				double zenjitu;int zcpos;
				zenjitu=0;zcpos=0;cpos=0;yer=cal1.get(cal1.YEAR);
				cal2.set(Calendar.YEAR,yer);mon=0;dd=0;
				for(i=0;i<nissu;i++){
					// The first record only seeds zcpos and cpos at column 0; drawing starts with
					// the second record.
					if(i==0);
					else {
						mon=hizuke[i]/100-1;dd=hizuke[i]%100;
						zcpos=cpos;
						if(hizuke[i]<hizuke[i-1]){yer=cal2.get(cal2.YEAR)+1;
						cal2.set(Calendar.YEAR,yer);}
						cal2.set(Calendar.MONTH,mon);
						cal2.set(Calendar.DATE,dd);
						cpos=daycount(cal1,cal2);
						zenjitu=guraf[p][i-1];
						if(zenjitu!=0 && guraf[p][i]!=0){
							grf.drawLine(xx*zcpos,
							(int)(grfy0-yy*zenjitu),xx*cpos,(int)(grfy0-yy*guraf[p][i]));
							if(ymax<guraf[p][i])
							grf.drawString(""+guraf[p][i],xx*cpos-10,20+p*8);}
						else if(guraf[p][i]!=0){
							grf.drawLine(xx*cpos,(int)(grfy0-yy*guraf[p][i]),
							xx*cpos,(int)(grfy0-yy*guraf[p][i]));
							if(ymax<guraf[p][i])
							grf.drawString(""+guraf[p][i],xx*cpos-10,20+p*8);}
					}
				}
			}
			// The top is y minus the full range in pixels, so the image's bottom row lines up with
			// the x axis.
			g.drawImage(offs,31,(y-(int)(ymax*yy-ymin*yy)),this);
			grf.dispose();
		}else{g.drawString("パラメーターを正しく読み取れませんでした",10,10);}
	}//paintループ

	//cal1からcal2までの日数
	int daycount(Calendar c1,Calendar c2){
		long p1,p2;int p;
		p1=c1.getTime().getTime();
		p2=c2.getTime().getTime();
		// Milliseconds divided by one day, truncated toward zero to whole days.
		p=(int)((p2-p1)/86400000);
		return(p);
	}

	//目盛りの数値を文字列にする
	String zahyo(double yt){
		int x1,x2;
		// Keeps one decimal by truncation. For -1.5, x=-15, x1=-1 and x2=-5, which gives "-1.5".
		// The explicit sign is needed because x1 is 0 for values between -1 and 0.
		int x=(int)(yt*10);
		x1=x/10;
		x2=x%10;
		String s;
		// One decimal is shown only when ymax is below 5; otherwise only the integer part.
		if(ymax<5)s=(x<0?"-":"")+Math.abs(x1)+"."+Math.abs(x2);else s=""+x1;
		return(s);
	}

	public void start(){}

	//日付表記のサブルーチン
	void daydisp(Graphics g,int x,int xx,int y,int mm,int dd){
		// Short tick marks appear only when days are narrower than 13 px; wider columns get labels
		// alone.
		if(xx<13)grf.drawLine(xx*i,d.height-42,xx*i,d.height-41);
		if(mm<10)g.drawString(""+mm,29+xx*i,y+9);
		if(mm>9)g.drawString(""+mm,26+xx*i,y+9);
		g.drawLine(x+xx*i-2,y+15,x+xx*i+3,y+10);
		if(dd<10)g.drawString(""+dd,29+xx*i,y+25);
		if(dd>9)g.drawString(""+dd,27+xx*i,y+25);
	}

	public void init(){
		d=this.size();
		int bg_color=Integer.parseInt("e0e0e0",16);
		Double buff;
		String str;

		try{str=getParameter("bgcolor");
		if(str!=null){bg_color=Integer.parseInt(str,16);}

		//PointNameの読み取り
		str=getParameter("point");
		// Each comma token fills the next name slot, and pointsu ends as the number of names.
		StringTokenizer st1=new StringTokenizer(str,",");
		i=0;
		while(st1.countTokens()>0){
			str=st1.nextToken();
			point[i]=str;pointsu=i+1;i++;
		}

		//LineColorの読み取り
		str=getParameter("linecolor");
		if(str!=null){
			st1=new StringTokenizer(str,",");
			i=0;
			while(st1.countTokens()>0){
				str=st1.nextToken();
				line_color[i]=Integer.parseInt(str,16);
				i++;
			}
		}

		//水位データの読み取り
		str=getParameter("suii");
		st1=new StringTokenizer(str,":");
		hizuke=new int[st1.countTokens()];
		// One row per point name and one column per record; each record gives values to rows 0, 1,
		// 2 and so on in order.
		guraf=new double[pointsu][st1.countTokens()];
		i=0;
		while(st1.countTokens()>0){
			str=st1.nextToken();
			StringTokenizer st2=new StringTokenizer(str,",");
			// The date is parsed as a number, so 0101 and 101 both become January 1.
			buff=Double.valueOf(st2.nextToken());
			hizuke[i]=buff.intValue();
			p=0;
			while(st2.countTokens()>0){
				buff=Double.valueOf(st2.nextToken());
				guraf[p][i]=buff.doubleValue();
				if(guraf[p][i]>saiko)saiko=guraf[p][i];
				if(guraf[p][i]<saite)saite=guraf[p][i];p++;
			}
			nissu=i+1;i++;
		}

		int nen=0,he=0;
		// Counts the year rollovers, each a date lower than the one before, including the last
		// record.
		for(i=0;i<nissu-1;i++){if(hizuke[i]<he)nen++;he=hizuke[i];}
		if(hizuke[nissu-1]<he)nen++;

		//開始年の読み取り
		str=getParameter("year");

		if(str!=null){
			syear=Integer.parseInt(str);
			cal1.set(Calendar.YEAR,syear);
			cal1.set(Calendar.MONTH,hizuke[0]/100-1);
			cal1.set(Calendar.DATE,hizuke[0]%100);
			cal2.set(Calendar.YEAR,syear+nen);
			// After the loop above, i is nissu-1, so this is the last record's date.
			cal2.set(Calendar.MONTH,hizuke[i]/100-1);
			cal2.set(Calendar.DATE,hizuke[i]%100);
		}
		else{
			// Without a year parameter, the end keeps the current year and the start year is moved
			// back by the number of rollovers.
			syear=cal1.get(cal1.YEAR)-nen;
			cal1.set(Calendar.YEAR,syear);
			cal1.set(Calendar.MONTH,hizuke[0]/100-1);
			cal1.set(Calendar.DATE,hizuke[0]%100);
			cal2.set(Calendar.MONTH,hizuke[i]/100-1);
			cal2.set(Calendar.DATE,hizuke[i]%100);
		}
		//曜日読み取り
		str=getParameter("youbi");
		if(str!=null){youbi=Integer.parseInt(str);}

		//雨量データの読み取り
		str=getParameter("uryou");
		if(str!=null){
			st1=new StringTokenizer(str,":");
			uryhizuke=new int[st1.countTokens()];
			uryou=new int[st1.countTokens()];
			i=0;
			while(st1.countTokens()>0){
				str=st1.nextToken();StringTokenizer st2=new StringTokenizer(str,",");
				buff=Double.valueOf(st2.nextToken());
				uryhizuke[i]=buff.intValue();
				buff=Double.valueOf(st2.nextToken());
				uryou[i]=buff.intValue();
				// Rainfall can raise the maximum but never lowers the minimum.
				if(uryou[i]>saiko)saiko=uryou[i];i++;
			}
		}
		//雨量名の読み取り
		str=getParameter("uryouname");
		if(str!=null){
			uryou_name=str;
		}

		//気温1のデータ読み取り
		str=getParameter("kion1");
		if(str!=null){
			st1=new StringTokenizer(str,",");
			kion1=new double[st1.countTokens()];
			i=0;
			while(st1.countTokens()>0){
				buff=Double.valueOf(st1.nextToken());
				kion1[i]=buff.doubleValue();
				if(kion1[i]>saiko)saiko=kion1[i];
				if(kion1[i]<saite)saite=kion1[i];i++;
			}
		}
		//気温1のカラーを読み取り
		str=getParameter("kion1color");
		if(str!=null){
			kion1_color=Integer.parseInt(str,16);
		}
		//気温1の名前の読み取り
		str=getParameter("kion1name");
		if(str!=null){
			kion1_name=str;
		}

		//気温2のデータ読み取り
		str=getParameter("kion2");
		if(str!=null){
			st1=new StringTokenizer(str,",");
			kion2=new double[st1.countTokens()];
			i=0;
			while(st1.countTokens()>0){
				buff=Double.valueOf(st1.nextToken());
				kion2[i]=buff.doubleValue();
				if(kion2[i]>saiko)saiko=kion2[i];
				if(kion2[i]<saite)saite=kion2[i];i++;
			}
		}
		//気温2のカラーを読み取り
		str=getParameter("kion2color");
		if(str!=null){
			kion2_color=Integer.parseInt(str,16);
		}
			//気温2の名前の読み取り
			str=getParameter("kion2name");
			if(str!=null){
				kion2_name=str;
			}

		//海水温データの読み取り
		str=getParameter("kaisui");
		if(str!=null){
			st1=new StringTokenizer(str,":");
			kaihizuke=new int[st1.countTokens()];
			kaion=new double[st1.countTokens()];
			i=0;
			while(st1.countTokens()>0){
				str=st1.nextToken();
				StringTokenizer st2=new StringTokenizer(str,",");
				buff=Double.valueOf(st2.nextToken());
				kaihizuke[i]=buff.intValue();
				buff=Double.valueOf(st2.nextToken());
				kaion[i]=buff.doubleValue();
				if(kaion[i]>saiko)saiko=kaion[i];
				if(kaion[i]<saite)saite=kaion[i];i++;
			}
		}
		//海水温名の読み取り
		str=getParameter("kaionname");
		if(str!=null){
			kaion_name=str;
		}
		//海水温のカラーを読み取り
		str=getParameter("kaioncolor");
		if(str!=null){
			kaion_color=Integer.parseInt(str,16);
		}

		//気温幅データの読み取り
		str=getParameter("kionhaba");
		if(str!=null){
			st1=new StringTokenizer(str,":");
			kionhaba=new double[st1.countTokens()][2];
			i=0;
			while(st1.countTokens()>0){
				str=st1.nextToken();
				StringTokenizer st2=new StringTokenizer(str,",");
				buff=Double.valueOf(st2.nextToken());
				kionhaba[i][0]=buff.doubleValue();
				if(kionhaba[i][0]>saiko)saiko=kionhaba[i][0];
				buff=Double.valueOf(st2.nextToken());
				kionhaba[i][1]=buff.doubleValue();
				if(kionhaba[i][1]<saite)saite=kionhaba[i][1];i++;
			}
		}
		//気温幅のカラー
		str=getParameter("kionhabacolor");
		if(str!=null){
			kionhaba_color=Integer.parseInt(str,16);
		}
		//気温幅名の読み取り
		str=getParameter("kionhabaname");
		if(str!=null){
			kionhaba_name=str;
		}

		//縦軸の最大値最小値読み取り
		str=getParameter("yMax");
		if(str!=null){

			st1=new StringTokenizer(str,",");
			buff=Double.valueOf(st1.nextToken());
			ymax=buff.doubleValue();
			buff=Double.valueOf(st1.nextToken());
			ymin=buff.doubleValue();
		}else{ymax=saiko;ymin=saite;}
		// Set last: the host may repaint at once, and paint needs all the data read.
		setBackground(new Color(bg_color));
		}catch(Exception e){
			// Any parse failure sets the flag that makes paint show the error text instead of the
			// chart.
			err=1;
		}
	}//init()メソッドの終了波カッコ

}
