/*
 * A block that carries a ZalnovioBlockEntity, built from the type held in ModBlockEntities, that
 * draws as an ordinary model and opens the board screen when a player uses it. The screen opens
 * only on the server side, with the block entity as the menu provider. The interaction result is
 * chosen from the same level flag that gates the opening.
 */
package com.zalnovio;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class ZalnovioBlock extends BaseEntityBlock {
    public ZalnovioBlock(Properties properties) {
        super(properties);
    }

    @Nullable @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.ZALNOVIO_BE.get().m_155264_(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock answers INVISIBLE by default, so without this override the block would
        // not be drawn.
        return RenderShape.MODEL;
    }

    /**
     * The server opens the board for the player; the position goes in the extra buffer that
     * ZalnovioMenu's client constructor reads.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // A player of another type, or a missing or foreign block entity at pos, opens nothing,
        // and the result below is still returned.
        if (!level.m_5776_() && player instanceof ServerPlayer serverPlayer && level.m_7702_(pos) instanceof ZalnovioBlockEntity be) {
            NetworkHooks.openScreen(serverPlayer, be, pos);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
