/*
 * Draws 15-bit random values, redrawing until one lies within l..h inclusive.
 */
import java.util.Random;

public class RandomNum extends Random{
	public int next(int l,int h){
		int n=super.next(15);
		while(n<l || n>h){
			n = super.next(15);
		}
		return n;
	}

}
