/*
 * Registers the block entity types for the five atomic evolver blocks and exposes an item handler
 * and an energy storage on each of them. Each type is built lazily from a block entity constructor
 * and the block of the same name in InfiniMazeModBlocks, so those blocks must be bound before
 * these suppliers run. Once registration has filled the holders, registerCapabilities reads them
 * on the mod event bus. It then hands each block entity's own handler and storage to any code that
 * asks for those capabilities.
 */
package net.mcreator.infinimaze.init;

import net.mcreator.infinimaze.block.entity.AdvancedAtomicEvolverBlockEntity;
import net.mcreator.infinimaze.block.entity.BasicAtomicEvolverBlockEntity;
import net.mcreator.infinimaze.block.entity.DistinguishedAtomicEvolverBlockEntity;
import net.mcreator.infinimaze.block.entity.IntermediateAtomicEvolverBlockEntity;
import net.mcreator.infinimaze.block.entity.SuperiorAtomicEvolverBlockEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class InfiniMazeModBlockEntities {
    /**
     * Every entry is named under the infini_maze namespace, for example
     * infini_maze:basic_atomic_evolver.
     */
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "infini_maze");

    /**
     * Each holder pairs a registry name with the block of the same name and the matching block
     * entity constructor. The block given here is the only block on which this type is valid.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> BASIC_ATOMIC_EVOLVER = register("basic_atomic_evolver",
            InfiniMazeModBlocks.BASIC_ATOMIC_EVOLVER, BasicAtomicEvolverBlockEntity::new);

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> INTERMEDIATE_ATOMIC_EVOLVER = register("intermediate_atomic_evolver",
            InfiniMazeModBlocks.INTERMEDIATE_ATOMIC_EVOLVER, IntermediateAtomicEvolverBlockEntity::new);

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> ADVANCED_ATOMIC_EVOLVER = register("advanced_atomic_evolver",
            InfiniMazeModBlocks.ADVANCED_ATOMIC_EVOLVER, AdvancedAtomicEvolverBlockEntity::new);

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> SUPERIOR_ATOMIC_EVOLVER = register("superior_atomic_evolver",
            InfiniMazeModBlocks.SUPERIOR_ATOMIC_EVOLVER, SuperiorAtomicEvolverBlockEntity::new);

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> DISTINGUISHED_ATOMIC_EVOLVER = register("distinguished_atomic_evolver",
            InfiniMazeModBlocks.DISTINGUISHED_ATOMIC_EVOLVER, DistinguishedAtomicEvolverBlockEntity::new);

    /**
     * Defers building the type until the registry fires, because block.get() runs inside the
     * supplier, where the block is already bound. Calling it at class load would fail. build(null)
     * passes no data-fixer type.
     */
    private static DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> register(String registryname, DeferredHolder<Block, Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
        return REGISTRY.register(registryname, () -> BlockEntityType.Builder.of(supplier, block.get()).build(null));
    }

    /**
     * Runs when capability registration starts, after the holders are bound. For every evolver
     * type it registers two providers, one for items and one for energy. The side argument is
     * ignored, so every face, and a null side, get the same handler and storage.
     */
    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The cast holds because this provider is called only for block entities of the
        // BASIC_ATOMIC_EVOLVER type, whose supplier builds BasicAtomicEvolverBlockEntity. Each
        // pair below uses the same matching of type and class.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BASIC_ATOMIC_EVOLVER.get(),
                (blockEntity, side) -> ((BasicAtomicEvolverBlockEntity) blockEntity).getItemHandler());
        event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, BASIC_ATOMIC_EVOLVER.get(),
                (blockEntity, side) -> ((BasicAtomicEvolverBlockEntity) blockEntity).getEnergyStorage());
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INTERMEDIATE_ATOMIC_EVOLVER.get(),
                (blockEntity, side) -> ((IntermediateAtomicEvolverBlockEntity) blockEntity).getItemHandler());
        event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, INTERMEDIATE_ATOMIC_EVOLVER.get(),
                (blockEntity, side) -> ((IntermediateAtomicEvolverBlockEntity) blockEntity).getEnergyStorage());
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ADVANCED_ATOMIC_EVOLVER.get(),
                (blockEntity, side) -> ((AdvancedAtomicEvolverBlockEntity) blockEntity).getItemHandler());
        event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, ADVANCED_ATOMIC_EVOLVER.get(),
                (blockEntity, side) -> ((AdvancedAtomicEvolverBlockEntity) blockEntity).getEnergyStorage());
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, SUPERIOR_ATOMIC_EVOLVER.get(),
                (blockEntity, side) -> ((SuperiorAtomicEvolverBlockEntity) blockEntity).getItemHandler());
        event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, SUPERIOR_ATOMIC_EVOLVER.get(),
                (blockEntity, side) -> ((SuperiorAtomicEvolverBlockEntity) blockEntity).getEnergyStorage());
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, DISTINGUISHED_ATOMIC_EVOLVER.get(),
                (blockEntity, side) -> ((DistinguishedAtomicEvolverBlockEntity) blockEntity).getItemHandler());
        event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, DISTINGUISHED_ATOMIC_EVOLVER.get(),
                (blockEntity, side) -> ((DistinguishedAtomicEvolverBlockEntity) blockEntity).getEnergyStorage());
    }
}
