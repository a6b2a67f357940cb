package com.zaltenex.newclass.cspro.widget.radarview.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class RandomColor {

    private HashMap<Integer,Integer>BrightColor=new HashMap<>();

    /**
     * Maps each color to the number of times it has been returned.
     */
    private HashMap<Integer,Integer>LightColor=new HashMap<>();

    public RandomColor(){
        /**
         * 颜色偏淡
         */

        LightColor.put(0xFFE84E40,0);
        LightColor.put(0xFFAB47BC,0);
        LightColor.put(0xFF7E57C2,0);
        LightColor.put(0xFF738FFE,0);
        LightColor.put(0xFF29B6F6,0);
        LightColor.put(0xFF26C6DA,0);
        LightColor.put(0xFF9CCC65,0);
        LightColor.put(0xFFD4E157,0);
        LightColor.put(0xFFFFCA28,0);
        LightColor.put(0xFFFF7043,0);
        LightColor.put(0xFF8D6E63,0);
    }

    /**
     * Favors colors returned least often. Only never-returned colors are accepted at first. After
     * more draws than there are colors, the highest accepted count rises by one with each further draw.
     * The chosen color's count is then incremented.
     */
    public int randomColor(){
        ArrayList<Integer>tempCollection;


        int randomColor,sequence=0,count=0;
                tempCollection = new ArrayList<>(LightColor.keySet());
                do{
                     randomColor = tempCollection.get(new Random().nextInt(tempCollection.size()));
                     count++;
                     if(count>tempCollection.size())
                         sequence++;
                 }while (LightColor.get(randomColor)>sequence);
                     LightColor.put(randomColor,LightColor.get(randomColor)+1);



        return randomColor;
    }
}
