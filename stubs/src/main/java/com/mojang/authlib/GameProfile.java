// Stand-in for Mojang authlib 1.5 (com.mojang.authlib.GameProfile), the library Minecraft 1.7.10 names its players
// with: a player's name (its id is taken and not kept: nothing reads it).
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final String name;

    public GameProfile(UUID id, String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
