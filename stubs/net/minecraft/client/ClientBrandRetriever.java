/* Stand-in for Minecraft 1.8.8's ClientBrandRetriever: the client's brand. */
package net.minecraft.client;

public final class ClientBrandRetriever {
    private ClientBrandRetriever() {
    }

    public static String getClientModName() {
        return "vanilla";
    }
}
