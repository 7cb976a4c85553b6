/*
 * A Runnable that finishes the encoder's stream and then chains the result to a second promise.
 * run calls finishEncode with the encoder's context and val$p, then attaches a
 * ChannelPromiseNotifier so that val$promise completes the same way as the returned future.
 */
package io.netty.handler.codec.compression;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelPromise;
import io.netty.channel.ChannelPromiseNotifier;

class JdkZlibEncoder$1 implements Runnable {

    private static int[] constants;

    final ChannelPromise val$p;
    final ChannelPromise val$promise;
    final JdkZlibEncoder this$0;

    static {
        JdkZlibEncoder$1.initConstants();
    }

    private static void initConstants() {
        // The length expression works out to 2. constants[0] is 1, the size of the notifier array,
        // and constants[1] is 0, the slot that val$promise goes in.
        JdkZlibEncoder$1.constants = new int[0 + 2 - 1 + 0 - 0 + 1];
        JdkZlibEncoder$1.constants[0] = " ".length();
        JdkZlibEncoder$1.constants[1] = 0;
    }

    JdkZlibEncoder$1(JdkZlibEncoder encoder, ChannelPromise val$p, ChannelPromise val$promise) {
        this.this$0 = encoder;
        this.val$p = val$p;
        this.val$promise = val$promise;
    }

    @Override
    public void run() {
        ChannelFuture finishEncode = this.this$0.finishEncode(this.this$0.ctx(), this.val$p);
        final ChannelPromise[] array = new ChannelPromise[JdkZlibEncoder$1.constants[0]];
        array[JdkZlibEncoder$1.constants[1]] = this.val$promise;
        finishEncode.addListener(new ChannelPromiseNotifier(array));
    }
}
