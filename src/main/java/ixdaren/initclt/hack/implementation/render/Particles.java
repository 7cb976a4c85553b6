package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

public class Particles {

    public double x, y, deltaX, deltaY, size, opacity;
    public Color color;

    public void init(double xIn, double yIn, double deltaXIn, double deltaYIn, double sizeIn, Color colorIn) {
        this.x = xIn;
        this.y = yIn;
        this.deltaX = deltaXIn;
        this.deltaY = deltaYIn;
        this.size = sizeIn;
        this.opacity = 254;
        this.color = colorIn;
    }

    public void updatePosition() {
        x += deltaX * 2;
        y += deltaY * 2;
        deltaY *= .95;
        deltaX *= .95;
        opacity -= 2;
        if(opacity < 1)
            opacity = 1;
    }

    public void render2D() {
        RenderUtil.circle(x, y, size, new Color(color.getRed(), color.getGreen(), color.getBlue(), (int) opacity));
    }

}
