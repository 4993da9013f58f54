package net.mcreator.infinimaze;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.mcreator.infinimaze.init.InfiniMazeModBlockEntities;
import net.mcreator.infinimaze.init.InfiniMazeModBlocks;
import net.mcreator.infinimaze.init.InfiniMazeModItems;
import net.mcreator.infinimaze.init.InfiniMazeModMenus;
import net.mcreator.infinimaze.init.InfiniMazeModMobEffects;
import net.mcreator.infinimaze.init.InfiniMazeModSounds;
import net.mcreator.infinimaze.init.InfiniMazeModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod("infini_maze")
public class InfiniMazeMod {
	/**
	 * Work waiting for its server tick, each with the ticks it still has to wait.
	 */
	private static final List<QueuedWork> workQueue = new ArrayList<>();

	public InfiniMazeMod(IEventBus modEventBus) {
		NeoForge.EVENT_BUS.register(this);
		InfiniMazeModSounds.REGISTRY.register(modEventBus);
		InfiniMazeModBlocks.REGISTRY.register(modEventBus);
		InfiniMazeModBlockEntities.REGISTRY.register(modEventBus);
		InfiniMazeModItems.REGISTRY.register(modEventBus);
		InfiniMazeModTabs.REGISTRY.register(modEventBus);
		InfiniMazeModMobEffects.REGISTRY.register(modEventBus);
		InfiniMazeModMenus.REGISTRY.register(modEventBus);
	}

	/**
	 * Runs the action on the server tick where its count runs out. The end of each server tick,
	 * the current one included, counts one off.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new QueuedWork(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<Runnable> due = new ArrayList<>();
		for (Iterator<QueuedWork> iterator = workQueue.iterator(); iterator.hasNext();) {
			QueuedWork work = iterator.next();
			work.ticksLeft--;
			if (work.ticksLeft <= 0) {
				due.add(work.action);
				iterator.remove();
			}
		}
		// Run after the loop, so work may queue more work.
		due.forEach(Runnable::run);
	}

	private static class QueuedWork {
		private final Runnable action;
		private int ticksLeft;

		QueuedWork(Runnable action, int ticksLeft) {
			this.action = action;
			this.ticksLeft = ticksLeft;
		}
	}
}
