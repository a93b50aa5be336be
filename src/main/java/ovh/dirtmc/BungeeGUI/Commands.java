/*
 * Replies to whoever runs the command with their ping in milliseconds from GUIMain.getPing, and
 * always reports the command as handled.
 */
package ovh.dirtmc.BungeeGUI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor
{
	public Commands(GUIMain plugin)
	{
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		sender.sendMessage("Your ping: " + GUIMain.getPing((Player) sender) + "ms");
		return true;
	}
}
