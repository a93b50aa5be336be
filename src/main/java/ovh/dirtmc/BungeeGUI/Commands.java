package ovh.dirtmc.BungeeGUI;

import net.md_5.bungee.api.ChatColor;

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
		Player p = (Player) sender;
		p.sendMessage(ChatColor.GREEN + "Your ping: " + GUIMain.getPing(p) + "ms");
		return true;
	}
}
