/*
 * Concrete 32 by 20 block drawn from a BlockImage and holding hit points. Ball and shot contact is
 * tested with modulo arithmetic, so it works across the wrap-around edges. Each hit lowers hp
 * unless the block is a rock, and the behavior is then told about the destruction, stroke or shot
 * at the block's centre. Reviving a destroyed block restores its initial hp.
 */
package ch.ixvezo.vajanoid.block;

import ch.ixvezo.vajanoid.Ball;
import ch.ixvezo.vajanoid.Shot;

import java.awt.Image;

public class RectBlock extends Block {
	
	private BlockImage image;
	private int hp, inithp;
	
	public RectBlock(int cx, int cy, BlockImage image) {
		this(cx, cy, image, 1);
	}
	
	public RectBlock(int cx, int cy, BlockImage image, int hp) {
		super(cx, cy, 32, 20);
		this.inithp = hp;
		this.hp = hp;
		this.image = image;
		setBehavior(new DefaultBehavior());
	}
	
	public Image getImage() { return image.getImage(); }
	
	public void interract(Ball ball) {
		float bx=ball.x, by=ball.y;
		int bw=ball.width, bh=ball.height;
		int x=getBlockX(), y=getBlockY();
		int w=getBlockWidth(), h=getBlockHeight();
		int diffx=getXMax() - getXMin();
		int diffy=getYMax() - getYMin();
		// Block centre, passed to the behavior callbacks.
		int xx=getBlockX() + getBlockWidth()/2, yy=getBlockY() + getBlockHeight()/2;
		
		boolean stroked = false;
		
		// Gleich abhandeln
		if(ball.vx>0) {
			// Tests the ball's leading edge on its side of travel, at its vertical middle. Adding
			// diffx keeps the offset non-negative across the wrap: x 90, w 32, diffx 100 and a
			// right edge at 5 give (5 - 90 + 100) % 100 = 15 < 32, a hit in the wrapped part.
			if( (bx+bw-x+diffx) % diffx < w &&
				(by+bh/2-y+diffy) % diffy < h
			) {
				stroked = true;
				if(!ball.isInvincible())
					ball.switchVx();
			}
		}
		else {
			if( (bx-x+diffx) % diffx < w &&
				(by+bh/2-y+diffy) % diffy < h
			) {
				stroked = true;
				if(!ball.isInvincible())
					ball.switchVx();
			}
		}
		
		// Gleich abhandeln
		if(ball.vy>0) {
			// Same test vertically, sampling the ball's horizontal middle; an invincible ball sets
			// stroked but keeps its direction.
			if( (by+bh-y+diffy) % diffy < h &&
				(bx+bw/2-x+diffx) % diffx < w
			) {
				stroked = true;
				if(!ball.isInvincible())
					ball.switchVy();
			}
		}
		else {
			if( (by-y+diffy) % diffy < h &&
				(bx+bw/2-x+diffx) % diffx < w 
			) {
				stroked = true;
				if(!ball.isInvincible()) 
					ball.switchVy();
			}
		}

		// Invincible hits zero the hp field, so even a rock, whose local hp just copies the field,
		// is destroyed.
		if(ball.isInvincible() && stroked)
			hp = 0;

		if(stroked) {
			int hp;
	
			if(!isRock())
				hp = --this.hp;
			else
				hp = this.hp;
			
			if(hp<=0) {
				setDestroyed(true);
				// Reports the initial hp as removed, so scoring counts the whole block; the return
				// skips blockStroked.
				getBehavior().blockDestroyed(xx, yy, inithp, ball);
				return;
			}
		}

		if(stroked)	getBehavior().blockStroked(xx, yy, ball);
	}

	
	public void interract(Shot shot) {
		int sx = shot.getX(), sy = shot.getY();
		int sw = shot.getWidth(), sh = shot.getHeight();
		int dxm = getXMax() - getXMin();
		int dym = getYMax() - getYMin();
		int xx = getBlockX(), yy = getBlockY();
		int ww = getBlockWidth(), hh = getBlockHeight();

		// Overlap test for the shot's rectangle: on each axis, the modulo offset of its far edge
		// minus its own size must lie under the block size.
		if( (sx+sw-xx+dxm) % dxm -sw < ww &&
			(sy+sh-yy+dym) % dym -sh < hh
		) {
			shot.hit();
			int mx = getBlockX() + getBlockWidth()/2, my = getBlockY() + getBlockHeight()/2;
			// Rocks short-circuit before the decrement and report blockShot instead.
			if(!isRock() && --hp <= 0) {
				setDestroyed(true);
				getBehavior().blockDestroyed(mx, my, inithp, shot);
			}
			else
				getBehavior().blockShot(mx, my , shot);
		}
	}
	
	
	@Override
	public void setDestroyed(boolean destroyed) {
		// Reviving a destroyed block refills its hp to the initial value.
		if(!destroyed && isDestroyed())
			hp = inithp;
		super.setDestroyed(destroyed);
	}
	
	public int getInitHp() {
		return inithp;
	}

}
