/*
 * Base for playfield blocks that live on a wrap-around area: positions are folded into xmin..xmax
 * and ymin..ymax, so a block pushed past one edge reappears at the opposite one. setBounds keeps
 * two rectangles in step. One is the wrapped drawing rectangle used by paint. The other is the
 * collision rectangle from getBounds, which widens to the full range on any axis where the block
 * crosses an edge. Subclasses supply the image and the ball and shot reactions, while visibility,
 * the destroyed flag and opacity decide whether the block is painted or hit.
 */
package ch.ixvezo.vajanoid.block;

import ch.ixvezo.vajanoid.Ball;
import ch.ixvezo.vajanoid.Model;
import ch.ixvezo.vajanoid.Positionable;
import ch.ixvezo.vajanoid.Shot;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

public abstract class Block implements Positionable {
	private static final long serialVersionUID = 201001130153L;

	private boolean rock, destroyed, visible;
	/**
	 * Collision rectangle returned by getBounds and getX..getHeight; it equals the drawing
	 * rectangle unless the block overlaps the right or bottom edge of the wrap area.
	 */
	private int x, y, w, h;
	/**
	 * Wrapped position and size as set by the caller; paint draws from these.
	 */
	private int xx, yy, ww, hh;
	/**
	 * Wrap area; each setter for these calls setBounds again so the position is re-folded into the
	 * new range.
	 */
	private int xmin, ymin, xmax, ymax;
	/**
	 * Volatile because ItemerBehavior changes it from its own timer thread while painting reads
	 * it.
	 */
	private volatile float opacity;
	private Behavior behavior;
		

	public Block(int cx, int cy, int width, int height) {
		xx = cx;
		yy = cy;
		rock = false;
		destroyed = false;
		xmin = 0; ymin = 0;
		xmax = Model.WIDTH;
		ymax = Model.HEIGHT;
		// Starts fully transparent, so paint draws nothing until setOpacity raises it.
		opacity = 0;
		visible = true;
		setBehavior(null);
		// Must run last: it divides by xmax - xmin, so the wrap area has to be set first.
		setBounds(cx, cy, width, height);
	}

	public abstract Image getImage();
	public abstract void interract(Ball ball);
	public abstract void interract(Shot shot);
	

	public boolean intersects(Positionable pos) {
		if(isVisible() && getBounds().intersects(pos.getBounds()))
			return true;
		else
			return false;
	}
	
	public void setLocation(int cx, int cy) {
		xx = cx;
		yy = cy;
		setBounds(cx, cy, ww, hh);
	}

	/**
	 * Folds the coordinates into the wrap area, and the double modulo also handles negatives: with
	 * xmin 0, xmax 100 and cx -10, (-10 % 100 + 100) % 100 = 90. If xmax equals xmin, the modulo
	 * by zero throws ArithmeticException.
	 */
	private void setBounds(int cx, int cy, int width, int height) {
		int diffx = xmax-xmin;
		int diffy = ymax-ymin;
		xx = cx = xmin + ((cx-xmin)%diffx+diffx)%diffx;
		yy = cy = ymin + ((cy-ymin)%diffy+diffy)%diffy;
		x=xx; y=yy;
		ww = w = width; hh = h = height;

		// A block sticking out past the edge collides across the whole range, since its two drawn
		// pieces sit at both ends; e.g. xx 90, ww 32, xmax 100 gives x 0, w 100.
		if(cx+width>xmax) { x = xmin; w = diffx; }
		if(cy+height>ymax) { y = ymin; h = diffy; }
	}
	
	@Override
	public void paint(Graphics g) {
		if(!isVisible() || opacity<=0)
			return;
		
		Graphics2D g2 = null;
		// Draws through a copy of the Graphics so the alpha composite does not leak to the caller;
		// the copy is disposed at the end.
		if(opacity<1) {
			g2 = (Graphics2D)g.create();
			g2.setComposite(AlphaComposite.SrcOver.derive(opacity));
			g = g2;
		}

		Image image = getImage();
		int wImg = image.getWidth(null);
		int hImg = image.getHeight(null);
		
		// The part beyond xmax or ymax is cut from the image's far side and drawn at xmin or ymin.
		// With xmax 100, xx 90 and ww and image width both 32, destination 0..22 gets source
		// columns 10..32, and destination 90..100 gets columns 0..10.
		if(xx+ww>xmax && yy+hh>ymax) {
			g.drawImage(image, xmin, ymin, xmin+xx+ww-xmax, ymin+yy+hh-ymax, wImg+xmax-xx-ww, hImg+ymax-yy-hh, wImg, hImg, null);
			g.drawImage(image, xx, ymin, xmax, ymin+yy+hh-ymax, 0, hImg+ymax-yy-hh, xmax-xx, hImg, null);
			g.drawImage(image, xmin, yy, xmin+xx+ww-xmax, ymax, wImg+xmax-xx-ww, 0, wImg, ymax-yy, null);
			g.drawImage(image, xx, yy, xmax, ymax, 0, 0, xmax-xx, ymax-yy, null);
		}
		else if(xx+ww>xmax) {
			g.drawImage(image, xmin, yy, xmin+xx+ww-xmax, yy+hh, wImg+xmax-xx-ww, 0, wImg, hImg, null);
			g.drawImage(image, xx, yy, xmax, yy+hh, 0, 0, xmax-xx, hImg, null);
		}
		else if(yy+hh>ymax) {
			g.drawImage(image, xx, ymin, xx+ww, ymin+yy+hh-ymax, 0, hImg+ymax-yy-hh, wImg, hImg, null);
			g.drawImage(image, xx, yy, xx+ww, ymax, 0, 0, wImg, ymax-yy, null);
		}
		else {
			// Not wrapped: the image is scaled to ww by hh.
			g.drawImage(image, xx, yy, ww, hh, null);
		}

		if(g2 != null)
			g2.dispose();
	}
	
	public void setActive(boolean activ) {
		// A destroyed block stays hidden even when activated.
		setVisible(!destroyed && activ);
	}

	public boolean isAlive() {
		if(rock || destroyed)
			return false;
		else
			return true;
	}


	// getter and setter
	public int getBlockX() { return xx; }
	public void setBlockX(int cx) { setLocation(cx, yy); }
	
	public int getBlockY() { return yy; }
	public void setBlockY(int cy) { setLocation(xx, cy); }
	
	public int getBlockWidth() { return ww; }
	public void setBlockWidth(int width) { setBounds(xx, yy, width, hh); }
	
	public int getBlockHeight() { return hh; }
	public void setBlockHeight(int height) { setBounds(xx, yy, ww, height); }
	
	public boolean isRock() { return rock; }
	public void setRock(boolean b) { rock = b; }
	
	public int getXMin() { return xmin; }
	public void setXMin(int xxmin) { xmin = xxmin; setBounds(xx, yy, ww, hh); } 
	
	public int getXMax() { return xmax; }
	public void setXMax(int xxmax) { xmax = xxmax; setBounds(xx, yy, ww, hh); }
	
	public int getYMin() { return ymin; }
	public void setYMin(int ymin) { this.ymin = ymin; setBounds(xx, yy, ww, hh); }
	
	public int getYMax() { return ymax; }
	public void setYMax(int ymax) { this.ymax = ymax; setBounds(xx, yy, ww, hh); }

	public float getOpacity() { return opacity; }
	public void setOpacity(float opacity) { 
		// Clamps to 0..1, e.g. 1.3 becomes 1 and -0.2 becomes 0.
		this.opacity = opacity>1 ? 1f : opacity<0 ? 0f : opacity;
	}
	
	public boolean isDestroyed() { return destroyed; }
	/**
	 * Clearing the flag does not make the block visible again; setActive or setVisible must
	 * follow.
	 */
	public void setDestroyed(boolean destroyed) {
		this.destroyed = destroyed;
		if(destroyed)
			setVisible(false);
	}
	public Behavior getBehavior() { return behavior; }
	public void setBehavior(Behavior behavior) { this.behavior = behavior; }
	
	public void setVisible(boolean b) { visible = b; }

	public boolean isVisible() {return visible;}

	@Override
	public Rectangle getBounds() {
		return new Rectangle(x, y, w, h);
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public int getWidth() {
		return w;
	}

	@Override
	public int getHeight() {
		return h;
	}
}
