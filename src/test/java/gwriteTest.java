/*
 * JUnit tests that start the gwrite applet in a shown frame with parameters given as "name=value"
 * strings, paint it into an off-screen image and check pixel colours at spots computed from the
 * applet's own axis fields. Each test calls run first, since run sets a, xx and img, which the
 * helpers x, y, any and at read. The frame is disposed after each test, and tests that call run
 * more than once close between calls.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class gwriteTest {

	Frame frame;
	gwrite a;
	BufferedImage img;
	int xx;

	@After
	public void close(){ if(frame!=null)frame.dispose(); }

	// Starts the applet as javaws does: parameters from the stub, already showing when init() runs.
	void run(int w,int h,String... params) throws Exception {
		Map<String,String> m=new HashMap<>();
		// Each string is split at its first '=', so values may contain '=' and a repeated name
		// keeps its last value.
		for(String s:params)m.put(s.substring(0,s.indexOf('=')),s.substring(s.indexOf('=')+1));
		a=new gwrite();
		a.setStub(new AppletStub(){
			public boolean isActive(){ return true; }
			public URL getDocumentBase(){ return null; }
			public URL getCodeBase(){ return null; }
			public String getParameter(String name){ return m.get(name); }
			public AppletContext getAppletContext(){ return null; }
			public void appletResize(int width,int height){}
		});
		// init runs on the event thread after the frame is packed and visible, so the applet
		// already has its final size.
		EventQueue.invokeAndWait(()->{
			frame=new Frame();
			a.setPreferredSize(new Dimension(w,h));
			frame.add(a);
			frame.pack();
			frame.setVisible(true);
			a.init();
		});
		// On an error xx and img are left as they were, so the bad-parameter test paints into its
		// own image.
		if(a.err!=0)return;
		// Pixel width of one day: with w=245 and dates 1230 to 102 (daycount 3), xx=(245-45)/3=66
		// by integer division.
		xx=(w-45)/a.daycount(a.cal1,a.cal2);
		img=new BufferedImage(w,h,BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(()->{
			Graphics g=img.getGraphics();
			// Filling with the background first makes unpainted pixels read as the background
			// colour, which the bgcolor check relies on.
			g.setColor(a.getBackground());
			g.fillRect(0,0,w,h);
			a.paint(g);
			g.dispose();
		});
	}

	// Pixel column of a day offset and row of a value, as paint places the graph image.
	int x(double day){ return 31+(int)(xx*day); }
	int y(double v){
		int h=a.d.height;
		// yy is pixels per value unit: with h=240, ymax=10 and ymin=0 it is 20, and the formula
		// reduces to 213-20v, so v=10 falls on row 13 and v=0 on row 213.
		double yy=(h-40)/(a.ymax-a.ymin);
		return h-27-(int)(a.ymax*yy-a.ymin*yy)+(int)(h-40+a.ymin*yy)-(int)(yy*v);
	}
	/**
	 * Both bounds are inclusive and alpha is masked off before comparing.
	 */
	boolean any(int x0,int y0,int x1,int y1,int rgb){
		for(int i=x0;i<=x1;i++)for(int j=y0;j<=y1;j++)
			if((img.getRGB(i,j)&0xffffff)==rgb)return true;
		return false;
	}
	/**
	 * The 3x3 window absorbs off-by-one rounding between this code and paint.
	 */
	boolean at(double day,double v,int rgb){ return any(x(day)-1,y(v)-1,x(day)+1,y(v)+1,rgb); }

	@Test
	public void waterLevelsOfNamedPoints() throws Exception {
		run(345,240,"point=A,B","linecolor=00aa00","bgcolor=ccddee",
			"suii=1201,2,1:1202,4,0:1203,6,3:1204,8,5");
		assertEquals(0,a.err);
		assertTrue(at(0.5,3,0x00aa00));
		assertTrue(at(2.5,4,0xff00ff));
		assertFalse(at(0.5,0.5,0xff00ff));
		assertFalse(at(1.5,1.5,0xff00ff));
		assertEquals(0xccddee,img.getRGB(x(1.5),y(7.5))&0xffffff);
	}

	@Test
	public void rainBarsAtTheirDates() throws Exception {
		run(345,240,"point=A","year=2025","yMax=10,0","suii=1220,1:104,1","uryou=1231,3:102,12");
		assertTrue(at(11,2,0x0088ff));
		assertTrue(at(13,2,0x0088ff));
		assertFalse(at(12,2,0x0088ff));
		// With yMax=10 the top row is 13, so the band checked is rows 81 to 93, left of each
		// date's column.
		int top=y(10);
		assertTrue(any(x(13)-20,top+68,x(13)-9,top+80,0x0088ff));
		assertFalse(any(x(11)-20,top+68,x(11)-9,top+80,0x0088ff));
	}

	@Test
	public void airTemperatureLines() throws Exception {
		run(245,240,"point=A","yMax=10,0","suii=1201,1:1202,1:1203,1",
			"kion1=2,6,4","kion2=8,8,8","kion2color=ff0000");
		assertTrue(at(0.5,4,0x99ff33));
		assertTrue(at(1.5,5,0x99ff33));
		assertTrue(at(1.5,8,0xff0000));
		assertFalse(at(1.5,8,0xffcc00));
	}

	@Test
	public void seaTemperatureKeepsDecimals() throws Exception {
		run(245,240,"point=A","yMax=10,0","suii=1201,1:1202,1:1203,1","kaisui=1202,4.6:1203,4.6");
		// The sea temperature must stay 4.6, not be truncated to 4.
		assertEquals(4.6,a.kaion[0],0);
		assertTrue(at(1.5,4.6,0x0066ff));
		assertFalse(at(1.5,4,0x0066ff));
		assertFalse(at(0.5,4.6,0x0066ff));
	}

	@Test
	public void temperatureBand() throws Exception {
		run(245,240,"point=A","yMax=10,-5","suii=1201,9:1202,9:1203,9","kionhaba=6,2:7,3:2,-3");
		assertTrue(at(1,5,0xffffbb));
		assertFalse(at(1,2.5,0xffffbb));
		assertTrue(at(2,-1,0xffffbb));
	}

	@Test
	public void valueAxisRange() throws Exception {
		run(245,240,"point=A","suii=1201,0.5:1202,0.2");
		assertEquals(1,a.ymax,0);
		assertEquals(0,a.ymin,0);
		// Disposing the frame before the next run keeps only one applet frame open at a time.
		close();
		run(245,240,"point=A","suii=1201,0.5:1202,0.2","kion1=-7,3",
			"kaisui=1201,25.5","kionhaba=30,-6","uryou=1202,12");
		assertEquals(30,a.ymax,0);
		assertEquals(-7,a.ymin,0);
		close();
		run(245,240,"point=A","suii=1201,0.5:1202,0.2","kionhaba=30,-6","yMax=20,-3");
		assertEquals(20,a.ymax,0);
		assertEquals(-3,a.ymin,0);
	}

	@Test
	public void dateAxis() throws Exception {
		run(245,240,"point=A","year=2025","suii=1230,1:1231,1:101,1:102,1");
		assertEquals(2025,a.cal1.get(Calendar.YEAR));
		assertEquals(2026,a.cal2.get(Calendar.YEAR));
		assertEquals(3,a.daycount(a.cal1,a.cal2));
		close();
		run(245,240,"point=A","suii=1231,1:101,1");
		int now=Calendar.getInstance().get(Calendar.YEAR);
		assertEquals(now-1,a.cal1.get(Calendar.YEAR));
		assertEquals(now,a.cal2.get(Calendar.YEAR));
		close();
		// 2025-12-01 is a Monday (2): with youbi=2 column 7 (12/8) is labelled, column 9 (12/10) not.
		run(345,240,"point=A","year=2025","youbi=2","suii=1201,1:1231,1");
		int y=a.d.height-27;
		// Date labels sit 10 to 15 rows below the axis row; with xx=10, column 7 is near x=100.
		assertTrue(any(30+xx*7-2,y+10,30+xx*7+3,y+15,0));
		assertFalse(any(30+xx*9-2,y+10,30+xx*9+3,y+15,0));
	}

	@Test
	public void badParametersShowTheMessage() throws Exception {
		String suii="suii=1201,1:1202,2";
		// Each case is expected to set err to 1.
		String[][] cases={{suii},{"point=A,B,C,D,E,F",suii},{"point=A",suii,"yMax=10"},
			{"point=A","suii=1201,x:1202,2"}};
		for(String[] c:cases){
			run(245,240,c);
			assertEquals(1,a.err);
			img=new BufferedImage(245,240,BufferedImage.TYPE_INT_RGB);
			a.paint(img.getGraphics());
			// Painting after an error must leave offs null.
			assertNull(a.offs);
			close();
		}
	}
}
