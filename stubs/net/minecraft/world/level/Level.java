// Stand-in for Minecraft (not the game): a level's blocks and block entities; a server level keeps its client levels in step.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class Level {
    public final boolean f_46443_;
    /** The stand-in's network: the client levels that this server level sends its blocks to. */
    public final List<Level> clients = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() { return f_46443_; }

    /** The whole stand-in world is loaded. */
    public boolean m_46749_(BlockPos pos) { return true; }

    @Nullable public BlockState m_8055_(BlockPos pos) { return states.get(pos); }
    @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void m_151523_(BlockEntity blockEntity) {
        blockEntity.m_142339_(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }

    /** An EntityBlock gets its block entity; the clients get the block, then the block entity's data. */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        states.put(pos, state);
        blockEntities.remove(pos);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) m_151523_(blockEntity);
        }
        for (Level client : clients) client.m_46597_(pos, state);
        m_7260_(pos, state, state, 3);
        return true;
    }

    /** Hands the block entity's update packet to each client level, whose copy takes it. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = m_7702_(pos);
        if (blockEntity == null || !(blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet)) return;
        for (Level client : clients) {
            BlockEntity copy = client.m_7702_(packet.m_131704_());
            if (copy != null) copy.onDataPacket(null, packet);
        }
    }
}
