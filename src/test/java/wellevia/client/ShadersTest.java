package wellevia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ixdaren.initclt.GameTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.BlockPos;

import org.junit.Test;
import org.lwjgl.opengl.GL20;

public class ShadersTest extends GameTest {
    private static ShaderOption level() {
        return new ShaderOptionVariableConst("LEVEL", "int", "2", "2", new String[] {"1", "2", "3"}, "/shaders/final.fsh");
    }

    @Test
    public void optionValuesCycleAndReset() {
        ShaderOption option = level();
        option.nextValue();
        assertEquals("3", option.getValue());
        option.nextValue();
        assertEquals("1", option.getValue());
        option.prevValue();
        assertEquals("3", option.getValue());
        assertTrue(option.isChanged());
        option.resetValue();
        assertFalse(option.isChanged());
        ShaderOption screen = new ShaderOptionScreen("lighting");
        screen.nextValue();
        assertEquals(0, screen.getValues().length);
        assertNull(screen.getValue());
    }

    @Test
    public void profilesAreMatchedByTheirValues() {
        ShaderOption[] options = {level()};
        ShaderProfile low = new ShaderProfile("low");
        low.addOptionValue("LEVEL", "1");
        ShaderProfile medium = new ShaderProfile("medium");
        medium.addOptionValue("LEVEL", "2");
        assertSame(medium, ShaderUtils.detectProfile(new ShaderProfile[] {low, medium}, options, false));
        options[0].prevValue();
        assertTrue(ShaderUtils.matchProfile(low, options, false));
    }

    @Test
    public void zipPackFindsItsDirectories() throws Exception {
        File zip = File.createTempFile("pack", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("shaders/"));
            out.closeEntry();
        }
        ShaderPackZip pack = new ShaderPackZip(zip.getName(), zip);
        assertTrue(pack.hasDirectory("shaders/"));
        assertFalse(pack.hasDirectory("textures/"));
        pack.close();
    }

    @Test
    public void axisIteratorWalksTheShearedBox() {
        IteratorAxis iterator = new IteratorAxis(new BlockPos(-2, 10, 20), new BlockPos(2, 12, 22), -0.5, 0.5);
        int count = 0;
        BlockPos last = null;
        while (iterator.hasNext()) {
            last = iterator.next();
            count++;
        }
        assertEquals(16, count);
        assertEquals(new BlockPos(1, 9, 22), last);
    }

    @Test
    public void shadowChunksTowardTheSunTakeTheViewersChunkWhenTheLineRunsDown() {
        List<RenderChunk> chunks = new ArrayList<>();
        for (int x = -6; x <= 6; x++) {
            for (int y = 0; y < 16; y++) {
                for (int z = -6; z <= 6; z++) {
                    chunks.add(new RenderChunk(new BlockPos(x * 16, y * 16, z * 16)));
                }
            }
        }
        WorldClient world = new WorldClient();
        world.setWorldTime(9000);
        EntityOtherPlayerMP viewer = new EntityOtherPlayerMP(world, new GameProfile(null, "Viewer"));
        viewer.setPosition(0.5, 4.0, 0.5);
        Shaders.shadowRenderDistance = 32;
        Iterator<RenderChunk> shadowChunks = ShadowUtils.makeShadowChunkIterator(world, 0, viewer, 6, new ViewFrustum(chunks.toArray(new RenderChunk[0])));
        Shaders.shadowRenderDistance = 0;
        List<BlockPos> found = new ArrayList<>();
        shadowChunks.forEachRemaining(chunk -> found.add(chunk.getPosition()));
        assertTrue(found.contains(new BlockPos(0, 0, 0)));
        assertTrue(found.size() < chunks.size());
    }

    @Test
    public void intUniformIsUploadedToTheProgram() {
        int program = GL20.glCreateProgram();
        int shader = GL20.glCreateShader(GL20.GL_FRAGMENT_SHADER);
        GL20.glShaderSource(shader, "uniform int level; void main() { gl_FragColor = vec4(float(level)); }");
        GL20.glCompileShader(shader);
        GL20.glAttachShader(program, shader);
        GL20.glLinkProgram(program);
        GL20.glUseProgram(program);
        ShaderUniformInt uniform = new ShaderUniformInt("level");
        uniform.setProgram(program);
        uniform.setValue(5);
        java.nio.IntBuffer value = org.lwjgl.BufferUtils.createIntBuffer(16);
        GL20.glGetUniform(program, uniform.getLocation(), value);
        assertEquals(5, value.get(0));
        GL20.glUseProgram(0);
    }
}
